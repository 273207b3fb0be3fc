package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The default preferences, where MainActivity reads the saved theme.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        // These are the default preferences, so the theme key matches what other code writes
        // through PreferenceManager.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
