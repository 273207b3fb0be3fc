// Stand-in for the ad SDK's interstitial ad (l3.a_2); no ad service here, so every load fails.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.LoadError;
import ads.AdSpec;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    /** Answers later on the main thread, as the SDK does, with the failure it gives when no ad comes. */
    public static void load(Context context, String adUnitId, AdSpec request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(new LoadError("No fill.")));
    }

    public abstract void show(Activity activity);

    public abstract void setContentCallback(FullScreenContentCallback callback);
}
