// Stand-in for the ad SDK's internal j4.gu0.
package j4;

import android.content.Context;

public interface gu0 {
    void d(boolean value, Context context, sp0 source);
}
