// Stand-in for the ad SDK's full-screen content callback; its three events keep the short names the code overrides.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void c() {
    }

    public void e() {
    }

    public void g() {
    }
}
