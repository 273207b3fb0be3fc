// Stand-in for an outside library's internal value listener.
package common;

public interface ValueReceiver {
    void receive(Object value);
}
