// Stand-in for the ad SDK's internal config parse exception.
package shared;

public class ConfigParseException extends Exception {
    public ConfigParseException(Throwable cause) {
        super(cause);
    }
}
