// Stand-in for the ad SDK's internal j4.ub2.
package j4;

import java.io.IOException;
import java.io.InputStream;

public class ub2 {
    public static ub2 z(InputStream input, me2 registry) throws IOException {
        return new ub2();
    }
}
