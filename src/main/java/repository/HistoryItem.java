package repository;

/**
 * One saved search, as stored (lower-cased) in the user database's "history" table.
 */
public final class HistoryItem {
    public final String name;

    public HistoryItem(String name) {
        // name is kept as read; any lower-casing happens before it is stored.
        this.name = name;
    }
}
