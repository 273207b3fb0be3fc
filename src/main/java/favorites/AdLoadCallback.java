/*
 * Interstitial load callback for the favorites fragment. On success it stores the loaded ad in the
 * fragment and attaches a content callback that later clears it. On failure it logs the error
 * message under the fragment's tag and clears the field.
 */
package favorites;

import adrequest.LoadError;

import android.util.Log;

import com.galvafen.izimath.ui.favorites.FavoritesFragment;

import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback {
    public final FavoritesFragment fragment;

    public AdLoadCallback(FavoritesFragment fragmentRef) {
        this.fragment = fragmentRef;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        Log.i(this.fragment.tag, error.message);
        this.fragment.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object o) {
        // The loaded object is cast to InterstitialAd, so any other type throws
        // ClassCastException.
        InterstitialAd interstitial = (InterstitialAd) o;
        this.fragment.interstitialAd = interstitial;
        interstitial.setContentCallback(new AdDismissCallback(this));
        Log.i(this.fragment.tag, "onAdLoaded");
    }
}
