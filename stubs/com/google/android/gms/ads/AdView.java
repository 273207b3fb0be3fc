// Stand-in for the ad SDK's banner view: there is no ad service here, so it stays empty (a ViewGroup, as the real one).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdSpec;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing here, unlike the ad SDK's AdView, which loads an ad.
     */
    public final void loadAd(AdSpec request) {
    }
}
