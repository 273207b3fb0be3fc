/*
 * Holds an attribute array with a single spinner-color entry and two helpers. One reads a keyset
 * from the stream in a source's j field and hands it to x32.a. The other passes a signal string to
 * mp0.H.
 */
package app.util;

import com.galvafen.izimath.R;

import j4.aa0;
import j4.ha;
import j4.me2;
import j4.mp0;
import j4.p22;
import j4.ub2;
import j4.x32;
import j4.z90;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

public final class KeysetUtil {
	public static final int[] attrs = new int[]{
			R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor
	};

	/**
	 * The stream is closed in finally, so it is closed even when ub2.z throws, and x32.a runs only
	 * after a successful read.
	 */
	public static x32 readKeyset(ha source) throws IOException, GeneralSecurityException {
		ub2 readKeyset;
		try {
			readKeyset = ub2.z(((InputStream) source.j), me2.a());
		} finally {
			((InputStream) source.j).close();
		}
		return x32.a(readKeyset);
	}

	public static void sendAdRequest(p22 internalSignalsGenerator, String signals) {
		mp0.H(internalSignalsGenerator, new aa0(signals), z90.f);
	}
}
