/*
 * States of a work item; isFinished is true only for SUCCEEDED, FAILED and CANCELLED.
 */
package work.impl;

public enum WorkInfoState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
