/*
 * Runs one of three jobs chosen by mode. Mode 0 converts the first element of an array and pushes
 * it onto the front of a TaskState's pending queue, and mode 1 passes a result to a callback. Any
 * other mode resolves an app set ID from shared preferences, reusing a stored ID that is still
 * fresh or else generating and storing a new UUID. It then completes the TaskCompletionSource with
 * the ID or with the storage exception.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import j4.jz0;
import j4.kv0;
import j4.l22;
import j4.mp0;
import j4.no1;
import j4.uw0;

import java.util.UUID;

public final class TaskRunner implements Runnable {
    public final Object target;
    public final int mode;
    public final Object argument;

    public TaskRunner(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TaskState taskState = (TaskState) this.target;
                jz0[] visualElementArr = (jz0[]) this.argument;
                // Only index 0 is used; a null there makes the job do nothing.
                jz0 visualElement = visualElementArr[0];
                if (visualElement != null) {
                    l22 taskEntry = mp0.A(visualElement);
                    no1 queue = taskState.pendingQueue;
                    // Adds under the queue's own lock so the change does not interleave with other
                    // threads using the same queue, and at the head so it goes ahead of entries
                    // already queued.
                    synchronized (queue) {
                        queue.a.addFirst(taskEntry);
                    }
                    return;
                }
                return;
            case 1:
                kv0 resultCallback = (kv0) this.target;
                uw0 taskResult = (uw0) this.argument;
                resultCallback.k(taskResult);
                return;
            default:
                l4.g_2 appSetIdClient = (l4.g_2) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.argument;
                String string = appSetIdClient.a.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long j = appSetIdClient.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);

                // A stored ID is reused only within this time after it was last used.
                long j2 = j != -1 ? j + 33696000000L : -1;
                String str = string;
                // A missing last-used time gives j2 = -1, so any current time exceeds it and a new
                // ID is made. 33,696,000,000 ms is 390 days, so an ID last used 400 days ago is
                // replaced.
                if (str == null || System.currentTimeMillis() > j2) {
                    str = UUID.randomUUID().toString();
                    try {
                        Context context = appSetIdClient.a;
                        // commit() writes synchronously and returns false on failure, which is
                        // logged and turned into an l4.f_2 that fails the task.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .putString("app_set_id", str).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0
                                    ? "Failed to store app set ID generated for App ".concat(packageName)
                                    : new String("Failed to store app set ID generated for App "));
                            throw new l4.f_2("Failed to store the app set ID.");
                        }
                        // Runs only after the new ID was stored; the creation time is written
                        // afterwards.
                        l4.g_2.b(context);
                        Context creationContext = appSetIdClient.a;
                        SharedPreferences sharedPreferences = creationContext.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                .commit()) {
                            String packageName = String.valueOf(creationContext.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0
                                    ? "Failed to store app set ID creation time for App ".concat(packageName)
                                    : new String("Failed to store app set ID creation time for App "));
                            throw new l4.f_2("Failed to store the app set ID creation time.");
                        }
                    } catch (l4.f_2 e) {
                        task.setException(e);
                        return;
                    }
                } else {
                    // A fresh stored ID is reused without rewriting any preference here.
                    try {
                        l4.g_2.b(appSetIdClient.a);
                    } catch (l4.f_2 e2) {
                        task.setException(e2);
                        return;
                    }
                }
                // Completes the task with the reused or new ID, wrapped together with the value 1.
                v3.b_2 appSetIdInfo = new v3.b_2(str, 1);
                task.setResult(appSetIdInfo);
                return;
        }
    }
}
