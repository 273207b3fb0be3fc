// Stand-in for the ad SDK's internal j4.x32.
package j4;

import java.security.GeneralSecurityException;

public class x32 {
    public static x32 a(ub2 keyset) throws GeneralSecurityException {
        return new x32();
    }
}
