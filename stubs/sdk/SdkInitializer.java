// Stand-in for the ad SDK's initializer (g4.b_2.g); there is no ad service to start.
package sdk;

import android.content.Context;

public final class SdkInitializer {
    public static void initialize(Context context, Object listener) {
    }
}
