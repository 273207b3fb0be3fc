package handlers;

/**
 * Receives two strings, such as a statement and a table name.
 */
public interface StringPairHandler {
    /**
     * The meaning and order of the two strings is set by each caller.
     */
    void handle(String first, String second);
}
