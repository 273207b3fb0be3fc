package com.galvafen.izimath.ui.search;

import androidx.activity.result.c_2;

/**
 * All three callbacks start loading the next interstitial, so a fresh ad is requested whichever
 * one fires.
 */
public final class FullScreenAdCallback extends c_2 {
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
