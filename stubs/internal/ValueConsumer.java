// Stand-in for a Play services internal consumer interface.
package internal;

public interface ValueConsumer {
    void accept(Object value);
}
