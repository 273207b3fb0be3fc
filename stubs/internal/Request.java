// Stand-in for Volley's Request.
package internal;

public abstract class Request {
    public final Object lock = new Object();
    public boolean responseDelivered;

    public void addMarker(String tag) {
    }
}
