/*
 * Full-screen content callback that clears the favorites fragment's interstitialAd field in each
 * of its three overrides. It reaches the fragment through the load callback that created it.
 */
package favorites;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final AdLoadCallback owner;

    public AdDismissCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        this.owner.fragment.interstitialAd = null;
    }

    @Override
    public final void e() {
        this.owner.fragment.interstitialAd = null;
    }

    @Override
    public final void g() {
        this.owner.fragment.interstitialAd = null;
    }
}
