package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Drawable lookup by resource id, kept apart from the callers as ContextCompat keeps it.
 */
public final class ContextResources {
    public static final Object lock = new Object();

    public static final class DrawableAccess {
        public static Drawable getDrawable(Context context, int id) {
            // Context.getDrawable, added in API level 21, resolves the id against the context's
            // current theme.
            return context.getDrawable(id);
        }
    }
}
