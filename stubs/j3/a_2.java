// Stand-in for the ad SDK's internal j3.a (the ad overlay launcher).
package j3;

import android.content.Context;

public class a_2 {
    public static void b(Context context, g_2 info, Object listener, Object extra) {
    }
}
