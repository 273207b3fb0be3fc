/*
 * Keeps the HomeFragment that created it and forwards each of its three overridden callbacks to
 * that fragment's loadInterstitialAd. As a result, the fragment's interstitialAd field is refilled
 * whenever the ad SDK calls any of them.
 */
package com.galvafen.izimath.ui.home;

import com.google.android.gms.ads.FullScreenContentCallback;

// Loads the next interstitial ad after each full screen event
public final class FullScreenAdCallback extends FullScreenContentCallback {
    
    public final HomeFragment owner;

    public FullScreenAdCallback(final HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void c() {
        owner.loadInterstitialAd();
    }

    @Override
    public final void e() {
        owner.loadInterstitialAd();
    }

    @Override
    public final void g() {
        owner.loadInterstitialAd();
    }
}
