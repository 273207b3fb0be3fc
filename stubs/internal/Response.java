// Stand-in for Volley's Response.
package internal;

public class Response {
    public Response(RequestError error) {
    }
}
