// Stand-in for Volley's VolleyError.
package internal;

public class RequestError extends Exception {
}
