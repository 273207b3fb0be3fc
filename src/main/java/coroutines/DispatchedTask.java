/*
 * Abstract task that resumes a coroutine continuation on whatever thread runs it. Subclasses
 * supply takeState and the delegate, which run casts to DispatchedContinuation. run installs the
 * continuation's thread context, turns the taken state into a failure or success result, checks
 * the job for cancellation, resumes the delegate and then restores the context. Afterwards
 * taskContext.afterTask is called on both the normal and the failure path. Any throwable from
 * resuming or from afterTask goes through handleFatalException to the context's exception handler.
 */
package coroutines;

import app.util.CoroutineHelper;
import app.util.ReflectionHelper;

import kotlin.jvm.internal.Intrinsics;

import continuations.Continuation;
import continuations.CoroutineContext;

import core.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import dispatch.DispatchedContinuation;
import dispatch.ThreadContext;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TaskContext;

import shared.ContinuationSupport;

import java.util.concurrent.CancellationException;

public abstract class DispatchedTask<T> extends Task {

    /**
     * The default of -1 takes the switch's default branch in run, so no cancellation check is made
     * until a subclass sets mode 1 or 2.
     */
    public int resumeMode = -1;

    @Override
    public final void run() {
        Object result;

        // Captured before the try so that afterTask can still be called from the catch block.
        TaskContext task = this.taskContext;

        try {
            DispatchedContinuation continuation = (DispatchedContinuation) this.getDelegate();
            Continuation continuation0 = continuation.continuation;
            Object localContext = continuation.contextState;

            CoroutineContext context = continuation0.getContext();
            // The returned old state is restored in the finally block, so the thread's previous
            // context is put back even when resumeWith throws.
            Object oldState = ThreadContext.update(context, localContext);

            ThrowingResult _state = null;

            // Look up the undispatched completion only when thread elements were installed
            if (oldState != ThreadContext.NO_ELEMENTS) {
                _state = ContinuationSupport.undispatchedCompletion(continuation0, context);
            }
            try {
                Continuation delegate = continuation0;
                CoroutineContext context0 = delegate.getContext();
                // takeState is called once per run; the same value gives both the failure cause
                // and the success value.
                Object state = this.takeState();
                Throwable exception = this.getExceptionOrNull(state);

                // Resume modes 1 and 2 check the job for cancellation
                Job job = null;
                // The job is looked up only for a non-exceptional state; an exceptional state is
                // forwarded as a failure even if the job is cancelled.
                if (exception == null) {
                    switch (this.resumeMode) {
                        case 1:
                        case 2:
                            job = context0.get(Job.Key.INSTANCE);
                            break;

                        case -1:
                        default:
                            break;
                    }
                }

                // An inactive job overrides a successful state: onCancellation is notified, and
                // the delegate receives the job's CancellationException as a failure.
                if (job != null && !job.isActive()) {
                    // Manage exception
                    CancellationException cause = job.getCancellationException();

                    this.onCancellation(state, cause);
                    Object error = ResultKt.createFailure(cause);

                    result = error;
                } else if (exception != null) {
                    // Manage exception
                    Object error = ResultKt.createFailure(exception);

                    result = error;
                } else {
                    // Manage successful call
                    Object value = this.getSuccessfulResult(state);

                    result = value;
                }

                delegate.resumeWith(result);
            } finally {
                if (_state != null) {
                    throw null;
                }

                ThreadContext.restore(context, oldState);
            }
        } catch (Throwable throwable) {
            // On the failure path afterTask is still attempted; if it throws, that throwable is
            // passed with the main one so that neither is lost.
            Object failure;

            try {
                task.afterTask();

                failure = Unit.INSTANCE;
            } catch (Throwable failure0) {
                failure = ResultKt.createFailure(failure0);
            }

            this.handleFatalException(throwable, Result.exceptionOrNull(failure));
            return;
        }

        // On the normal path afterTask succeeding yields Unit, so exceptionOrNull is null and
        // handleFatalException returns immediately.
        try {
            task.afterTask();

            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }

        this.handleFatalException(null, Result.exceptionOrNull(result));
    }


    /**
     * Hook for subclasses; the default does nothing.
     */
    public void onCancellation(Object state, CancellationException exception) {
    }

    public abstract Continuation<T> getDelegate();

    /**
     * Only a CompletedExceptionally state counts as a failure, and its cause is returned; any
     * other state gives null.
     */
    public Throwable getExceptionOrNull(Object takenState) {
        if (takenState instanceof CompletedExceptionally) {
            return ((CompletedExceptionally) takenState).cause;
        }

        return null;
    }

    /**
     * Unchecked cast; the taken state is returned unchanged as the success value.
     */
    public <T> T getSuccessfulResult(Object takenState) {
        return (T) takenState;
    }

    // Returns the state the delegate is resumed with
    public abstract Object takeState();

    /**
     * Does nothing when both are null. Otherwise the finally exception is suppressed into the main
     * one, or becomes it, and is wrapped in CoroutinesInternalError for the context's handler.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            ReflectionHelper.addSuppressedException(exception, finallyException);
        }
        if (exception == null) {
            exception = finallyException;
        }

        String message = "Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
        Intrinsics.checkNotNull(exception);
        CoroutinesInternalError _exception = new CoroutinesInternalError(message, exception);
        // The error is reported through the delegate's context, so getDelegate must still work at
        // this point.
        CoroutineHelper.handleException(this.getDelegate().getContext(), _exception);
    }
}
