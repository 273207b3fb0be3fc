// Stand-in for the app-set-ID SDK's internal client (l4.g).
package l4;

import android.content.Context;

public class g_2 {
    public final Context a;

    public g_2(Context context) {
        this.a = context;
    }

    public static void b(Context context) throws f_2 {
    }
}
