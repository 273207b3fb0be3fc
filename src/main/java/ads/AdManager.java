/*
 * Keeps at most one loaded interstitial and hands it out once. init stores the context and starts
 * a load, and the load callback fills or clears interstitialAd. showAd takes the ad, clears the
 * field, shows it and starts the next load. init must run before load or showAd, because load
 * reads the stored context. The static share and contact helpers use no instance state.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import adrequest.LoadError;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

/**
 * The challenge screens' interstitial, and the share and contact actions.
 */
public class AdManager {
    public Context context;
    public InterstitialAd interstitialAd;

    public final void init(Context context) {
        this.context = context;
        load();
    }

    public final void load() {
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSpec(new AdSpec.Builder()),
                new InterstitialLoadCallback() {
                    @Override
                    public void onLoaded(Object ad) {
                        interstitialAd = (InterstitialAd) ad;
                    }

                    @Override
                    public void onLoadFailed(LoadError error) {
                        // After a failed load no ad is held, so the next showAd shows nothing and
                        // only starts another load.
                        interstitialAd = null;
                    }
                });
    }

    /** Shows the loaded ad once; with none loaded, a load starts for the next call. */
    public final void showAd(Activity activity) {
        InterstitialAd ad = interstitialAd;
        // The field is cleared before show, so a second call made before the next load returns
        // cannot show the same ad object again.
        interstitialAd = null;
        if (ad != null) {
            ad.show(activity);
        }
        load();
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text ends with the running app's own package name, so it names the store page
        // of whichever package runs this.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(intent);
    }

    public static void contact(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"));
        context.startActivity(intent);
    }
}
