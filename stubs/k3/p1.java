// Stand-in for the ad SDK's internal k3.p1 (an activity starter).
package k3;

import android.content.Context;
import android.content.Intent;

public class p1 {
    public static void h(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
