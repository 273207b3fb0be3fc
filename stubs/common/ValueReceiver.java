// Stand-in for a Play services internal value listener.
package common;

public interface ValueReceiver {
    void receive(Object value);
}
