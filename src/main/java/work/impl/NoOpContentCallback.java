/*
 * Subclasses the ads library's full-screen content callback, overriding nothing.
 */
package work.impl;

public final class NoOpContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {
}
