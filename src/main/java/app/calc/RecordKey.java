/*
 * Immutable holder of an id, a label and a count; the constructor takes qty before name and
 * assigns them to count and label.
 */
package app.calc;

public final class RecordKey {
    public final Integer id;
    public final String label;
    public final Integer count;

    public RecordKey(Integer id, Integer qty, String name) {
        this.id = id;
        this.label = name;
        this.count = qty;
    }
}
