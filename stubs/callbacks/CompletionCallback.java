// Stand-in for Volley's request-completion callback (renamed).
package callbacks;

public interface CompletionCallback {
}
