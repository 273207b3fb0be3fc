// Stand-in for Volley's ResponseDelivery.
package internal;

public interface ResponseDelivery {
}
