// Stand-in for the ad SDK's interstitial load callback (l3.b_2).
package interstitial;

import adrequest.LoadError;

public abstract class InterstitialLoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
