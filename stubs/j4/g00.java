// Stand-in for the ad SDK's internal j4.g00.
package j4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g00 {
    public static final Charset a = StandardCharsets.UTF_8;
}
