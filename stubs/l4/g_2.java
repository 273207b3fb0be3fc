// Stand-in for the app-set-ID SDK's internal client (l4.g).
package l4;

import android.content.Context;

public class g_2 {
    public Context a;

    public static void b(Context context) throws f_2 {
    }
}
