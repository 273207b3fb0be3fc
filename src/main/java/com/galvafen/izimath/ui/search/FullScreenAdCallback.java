/*
 * Asks the owning activity to load a new interstitial ad from each of three full-screen content
 * events, c, e and g.
 */
package com.galvafen.izimath.ui.search;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
	public final ScreenSlidePagerActivity.AdLoadListener listener;

	public FullScreenAdCallback(ScreenSlidePagerActivity.AdLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void c() {
		listener.outer.loadInterstitialAd();
	}

	@Override
	public final void e() {
		listener.outer.loadInterstitialAd();
	}

	@Override
	public final void g() {
		listener.outer.loadInterstitialAd();
	}
}
