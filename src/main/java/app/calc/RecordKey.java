package app.calc;

/**
 * Holds an id, a quantity and a name; all three may be null.
 */
public final class RecordKey {
    public final Integer id;
    public final String name;
    public final Integer qty;

    public RecordKey(Integer id, Integer qty, String name) {
        this.id = id;
        this.name = name;
        this.qty = qty;
    }
}
