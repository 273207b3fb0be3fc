// Stand-in for Volley's Response.
package internal;

public class Response {
    public final RequestError error;

    public Response(RequestError error) {
        this.error = error;
    }
}
