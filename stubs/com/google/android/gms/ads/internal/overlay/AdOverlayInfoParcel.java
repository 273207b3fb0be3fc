// Stand-in for the ad SDK's AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import j3.g_2;
import j4.zs0;

public class AdOverlayInfoParcel implements Parcelable {
    public int s;
    public Object k;
    public i3.a_2 j;
    public zs0 G;
    public ActivityHolder l;
    public g_2 i;
    public Object q;
    public VersionInfo u;

    public interface ActivityHolder {
        Activity m();
    }

    public static class VersionInfo {
        public boolean l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing here; the SDK's parcel writes its fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
