// Stand-in for an outside library's internal consumer interface.
package internal;

public interface ValueConsumer {
    void accept(Object value);
}
