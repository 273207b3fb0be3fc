/*
 * Writes fields into an Android Parcel as id-tagged entries whose header int holds the id in its
 * low 16 bits and a size in its high 16 bits. Fixed-size values put their byte size straight into
 * the header. Variable-size values write a 0xffff marker and a placeholder length, and
 * finishHeader patches that length after the payload. A null value writes nothing at all, so ids
 * must fit in 16 bits or they spill into the size bits. Two ad helpers pick an overlay orientation
 * from two flags and open an ad overlay directly or through an intent.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvafen.izimath.R;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import h3.r_2;

import i3.o_2;

import j3.g_2;

import j4.gr;
import j4.wq;
import j4.y90;
import j4.z90;
import j4.zs0;

import java.util.List;

import k3.p1;

public final class ParcelWriter {
	public static final int[] attrs = new int[]{
			R.attr.setClickable,
			R.attr.setText,
			R.attr.setTextCenter,
			R.attr.setTextColor,
			R.attr.setTextSize,
			R.attr.setViewBackgroundColor
	};

	/**
	 * Puts 0xffff in the high half to mark that a separate length int follows, then writes a 0
	 * placeholder for that length. Returns the position just after the placeholder, which
	 * finishHeader must be given.
	 */
	public static int beginHeader(Parcel parcel, int parcelableRes) {
		parcel.writeInt(parcelableRes | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	/**
	 * start must be the value returned by beginHeader, since the length slot sits 4 bytes before
	 * it. For example, a payload running from 100 to 124 stores 24 at position 96, and the
	 * position is then restored to 124.
	 */
	public static void finishHeader(Parcel parcel, int start) {
		int endPos = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(endPos - start);
		parcel.setDataPosition(endPos);
	}

	/**
	 * Writes a length-prefixed Parcelable for array and list elements. The placeholder 1 is
	 * overwritten with the payload byte count once writeToParcel returns, and the position is then
	 * moved back to the end.
	 */
	public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
		int sizePos = parcel.dataPosition();
		parcel.writeInt(1);
		int dataStart = parcel.dataPosition();
		parcelable.writeToParcel(parcel, flags);
		int dataEnd = parcel.dataPosition();
		parcel.setDataPosition(sizePos);
		parcel.writeInt(dataEnd - dataStart);
		parcel.setDataPosition(dataEnd);
	}

	/**
	 * 262144 is 4 shifted left by 16, so the header records a 4-byte payload; the boolean is
	 * stored as int 1 or 0.
	 */
	public static void writeBoolean(Parcel parcel, int id, boolean value) {
		parcel.writeInt(id | 262144);
		parcel.writeInt(value ? 1 : 0);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		parcel.writeInt(id | 262144);
		parcel.writeInt(value);
	}

	/**
	 * 524288 is 8 shifted left by 16, matching the 8-byte long that follows.
	 */
	public static void writeLong(Parcel parcel, int id, long value) {
		parcel.writeInt(id | 524288);
		parcel.writeLong(value);
	}

	/**
	 * Like the other nullable writers, a null argument writes nothing, not even the header.
	 */
	public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
		if (bundle == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeBundle(bundle);
		finishHeader(parcel, start);
	}

	public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
		if (bytes == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeByteArray(bytes);
		finishHeader(parcel, start);
	}

	public static void writeString(Parcel parcel, int id, String value) {
		if (value == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeString(value);
		finishHeader(parcel, start);
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
		if (parcelable == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcelable.writeToParcel(parcel, flags);
		finishHeader(parcel, start);
	}

	public static void writeStringArray(Parcel parcel, int id, String[] values) {
		if (values == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeStringArray(values);
		finishHeader(parcel, start);
	}

	public static void writeStringList(Parcel parcel, int id, List values) {
		if (values == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeStringList(values);
		finishHeader(parcel, start);
	}

	public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
		if (binder == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		parcel.writeStrongBinder(binder);
		finishHeader(parcel, start);
	}

	/**
	 * Writes the element count, then for each element either a 0 for null or a length-prefixed
	 * payload, all inside one patched header.
	 */
	public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
		if (parcelables == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		int length = parcelables.length;
		parcel.writeInt(length);
		for (int i = 0; i < length; i += 1) {
			Parcelable parcelable = parcelables[i];
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, parcelable, flags);
			}
		}
		finishHeader(parcel, start);
	}

	/**
	 * Uses the same layout as writeParcelableArray, but writes every element with flags 0. Each
	 * entry is cast to Parcelable, so a non-Parcelable entry throws ClassCastException.
	 */
	public static void writeParcelableList(Parcel parcel, int id, List parcelables) {
		if (parcelables == null) {
			return;
		}
		int start = beginHeader(parcel, id);
		int size = parcelables.size();
		parcel.writeInt(size);
		for (int i = 0; i < size; i += 1) {
			Parcelable parcelable = (Parcelable) parcelables.get(i);
			if (parcelable == null) {
				parcel.writeInt(0);
			} else {
				writeNestedParcelable(parcel, parcelable, 0);
			}
		}
		finishHeader(parcel, start);
	}

	/**
	 * Checks flag i4 before h4, so when both are true z90.c wins, and with neither set z90.e is
	 * returned. Each flag value is unboxed from Boolean, so a null value throws
	 * NullPointerException.
	 */
	public static y90 getAdOverlayOrientation() {
		wq firstFlag = gr.i4;
		o_2 settings = o_2.d;
		Object firstValue = settings.c.a(firstFlag);
		boolean booleanValue = (Boolean) firstValue;
		if (booleanValue) {
			return z90.c;
		}
		wq secondFlag = gr.h4;
		Object secondValue = settings.c.a(secondFlag);
		booleanValue = (Boolean) secondValue;
		if (booleanValue) {
			return z90.a;
		}
		return z90.e;
	}

	/**
	 * When s is 4 and k is null, the click and overlay listeners are notified and the launch goes
	 * through j3.a_2.b without an intent. In that case the activity from l is used as the context
	 * only when info's r flag is set and that activity exists. Otherwise the overlay info travels
	 * in a Bundle on an intent for the ad activity, with callOnOverlayOpened passed along as an
	 * extra.
	 */
	public static final void openAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean callOnOverlayOpened) {
		if (parcel.s == 4 && parcel.k == null) {
			i3.a_2 clickListener = parcel.j;
			if (clickListener != null) {
				clickListener.K();
			}
			zs0 overlayListener = parcel.G;
			if (overlayListener != null) {
				overlayListener.D0();
			}
			Activity activity = parcel.l.m();
			g_2 info = parcel.i;
			Context launchContext = info != null && info.r && activity != null ? activity : context;
			j3.a_2 launcher = r_2.A.a;
			j3.a_2.b(launchContext, info, parcel.q, info != null ? info.q : null);
			return;
		}
		Intent intent = new Intent();
		intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
		intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.u.l);
		intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
		Bundle bundle = new Bundle(1);
		bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
		intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
		if (!(context instanceof Activity)) {
			// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		p1 starter = r_2.A.c;
		p1.h(context, intent);
	}
}
