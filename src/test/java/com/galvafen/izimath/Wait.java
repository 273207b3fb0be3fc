package com.galvafen.izimath;

import com.galvafen.izimath.databases.AppDatabase;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import favorites.FavoriteDatabase;

/** Test support: Room loads on its own threads, so the main looper runs until a check holds. */
public final class Wait {
    public static void until(BooleanSupplier check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The database singletons outlive a test; each test opens its own files. */
    public static void freshData() {
        AppDatabase.INSTANCE = null;
        FavoriteDatabase.database = null;
    }
}
