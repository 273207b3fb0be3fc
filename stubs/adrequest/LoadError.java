// Stand-in for the ad SDK's load error (b3.i_2).
package adrequest;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
