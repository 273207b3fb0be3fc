package com.galvafen.izimath;

import androidx.appcompat.app.AppCompatDelegate;

import com.galvafen.izimath.databases.AppDatabase;

import java.lang.reflect.Field;
import java.util.Collection;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import favorites.FavoriteDatabase;

/** Test support: Room loads on its own threads, so the main looper runs until a check holds. */
public final class Wait {
    /**
     * Gives up after 20 s of wall-clock time. Each pass moves the main looper's clock 50 ms and
     * runs what falls due, then sleeps so the background threads can finish their work.
     */
    public static void until(BooleanSupplier check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Screens of earlier tests stay registered with AppCompat, and a theme switch would recreate them. */
    public static void forgetEarlierScreens() throws ReflectiveOperationException {
        // Private static field of AppCompat read by reflection; a rename in that library makes
        // this throw NoSuchFieldException.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** The database singletons outlive a test; each test opens its own files. */
    public static void freshData() {
        AppDatabase.INSTANCE = null;
        FavoriteDatabase.database = null;
    }
}
