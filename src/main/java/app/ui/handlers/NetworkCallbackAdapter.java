/*
 * Serves as one adapter for four callback roles, and what target holds depends on which entry
 * point is used: a PendingTask for apply, a HandlerExecutor for postError and postResponse, a
 * ValueHolder or Snapshot for accept (chosen by type), and a FieldValue for update. The Handler
 * constructor sets type 1 and wraps the handler in an executor, so that errors and responses are
 * posted to that handler's thread. Each method casts target, so calling a method that does not
 * match the object given at construction throws ClassCastException.
 */
package app.ui.handlers;

import android.os.Handler;

import callbacks.CompletionCallback;

import common.ValueHolder;
import common.ValueReceiver;

import internal.AsyncFunction;
import internal.BuilderUpdater;
import internal.DeliveryRunnable;
import internal.FailedFuture;
import internal.FieldValue;
import internal.FutureValue;
import internal.HandlerExecutor;
import internal.Message;
import internal.MessageBuilder;
import internal.PendingTask;
import internal.Request;
import internal.RequestError;
import internal.Response;
import internal.ResponseDelivery;
import internal.Snapshot;
import internal.SnapshotListener;
import internal.TaskException;
import internal.TaskExecutors;
import internal.TaskInput;
import internal.ValueConsumer;

import java.util.concurrent.Executor;

public final class NetworkCallbackAdapter implements AsyncFunction, ValueConsumer, BuilderUpdater, ResponseDelivery {
    public final int type;
    public final Object target;

    public NetworkCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public NetworkCallbackAdapter(Handler handler) {
        this.type = 1;
        this.target = new HandlerExecutor(handler);
    }

    @Override
    public final FutureValue apply(TaskInput input) {
        PendingTask task = (PendingTask)this.target;
        // State is checked and changed under the task's lock, so two concurrent apply calls cannot
        // both start the task.
        synchronized(task.lock) {
            FutureValue result;
            // Only states 1 and 2 accept input; any other state returns a future that has already
            // failed with a TaskException of code 2.
            if (task.state != 1 && task.state != 2) {
                TaskException exception = new TaskException(2);
                result = new FailedFuture(exception);
            } else {
                // The first call moves the task to state 2, records the input, starts the tracker
                // and registers completion on the future. Later calls skip this block and return
                // the same future, so input from a second call is not stored.
                if (!task.started) {
                    task.state = 2;
                    task.started = true;
                    task.input = input;
                    task.tracker.start();
                    task.future.addListener(() -> task.complete(), TaskExecutors.defaultExecutor);
                }

                result = task.future;
            }

            return result;
        }
    }

    /**
     * Wraps the error in a Response and posts its delivery to the handler without a completion
     * callback.
     */
    public final void postError(Request request, RequestError error) {
        request.addMarker("post-error");
        Response response = new Response(error);
        DeliveryRunnable runnable = new DeliveryRunnable(request, response, null, 0);
        Executor executor = (Executor)this.target;
        ((HandlerExecutor)executor).handler.post(runnable);
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 4:
                ValueReceiver receiver = (ValueReceiver)value;
                ValueHolder holder = (ValueHolder)this.target;
                receiver.receive(holder.value);
                break;
            default:
                SnapshotListener listener = (SnapshotListener)value;
                Snapshot snapshot = (Snapshot)this.target;
                boolean active = snapshot.active;
                listener.onSnapshot(snapshot.value, active);
        }
    }

    public final void postResponse(Request request, Response response, CompletionCallback callback) {
        // The delivered flag is set under the request's lock before posting, so it is already true
        // by the time the runnable runs on the handler thread.
        synchronized(request.lock) {
            request.responseDelivered = true;
        }

        request.addMarker("post-response");
        DeliveryRunnable runnable = new DeliveryRunnable(request, response, callback, 0);
        Executor executor = (Executor)this.target;
        ((HandlerExecutor)executor).handler.post(runnable);
    }

    @Override
    public final void update(MessageBuilder builder) {
        FieldValue value = (FieldValue)this.target;
        // Copy the built message before changing it
        if (builder.built) {
            builder.copyOnWrite();
            // Clearing built after the copy means later updates on the same builder skip the copy.
            builder.built = false;
        }
        Message.setValue((Message)builder.instance, value);
    }
}
