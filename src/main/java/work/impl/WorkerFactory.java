/*
 * Creates workers by reflection: it loads the named class as a ListenableWorker subtype and calls
 * its (Context, WorkerParameters) constructor. Load and construction failures are logged and give
 * null rather than an exception. A worker that reports it has already been used is rejected with
 * IllegalStateException.
 */
package work.impl;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public abstract class WorkerFactory {
    public static final String TAG = Logger.createTag("WorkerFactory");

    public final ListenableWorker createWorker(Context context, String className, WorkerParameters parameters) {
        ListenableWorker listenableWorker = null;
        Class<?> cls;
        try {
            // asSubclass throws ClassCastException for a class that is not a ListenableWorker;
            // that is caught along with load errors and logged as an invalid class.
            cls = Class.forName(className).asSubclass(ListenableWorker.class);
        } catch (Throwable e) {
            Logger.get().error(TAG, "Invalid class: " + className, e);
            cls = null;
        }
        // When loading failed, cls is null, no constructor is tried and the method returns null.
        if (cls != null) {
            try {
                listenableWorker = (ListenableWorker) cls.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
            } catch (Throwable e) {
                Logger.get().error(TAG, "Could not instantiate " + className, e);
            }
        }
        if (listenableWorker != null && listenableWorker.isUsed()) {
            throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", getClass().getName(), className));
        }
        return listenableWorker;
    }
}
