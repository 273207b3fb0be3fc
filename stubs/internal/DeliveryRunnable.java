// Stand-in for Volley's response-delivery runnable.
package internal;

import callbacks.CompletionCallback;

public class DeliveryRunnable implements Runnable {
    public DeliveryRunnable(Request request, Response response, CompletionCallback callback, int kind) {
    }

    /**
     * Delivers nothing, unlike Volley's.
     */
    @Override
    public void run() {
    }
}
