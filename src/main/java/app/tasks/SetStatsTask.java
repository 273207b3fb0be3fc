/*
 * Runs one stats request through helper.record twice, first with the queue tagged "to" and then
 * with the queue tagged "of".
 */
package app.tasks;

import j4.o11;

import java.util.ArrayDeque;

public final class SetStatsTask implements Runnable {
    public final StatsHelper helper;
    public final o11 request;
    public final ArrayDeque toQueue;
    public final ArrayDeque ofQueue;


    public SetStatsTask(StatsHelper statsState, o11 statsKey, ArrayDeque allotted, ArrayDeque collected) {
        this.helper = statsState;
        this.request = statsKey;
        this.toQueue = allotted;
        this.ofQueue = collected;
    }

    @Override
    public final void run() {
        // The two calls run in this fixed order, on whichever thread runs the task.
        helper.record(request, toQueue, "to");
        helper.record(request, ofQueue, "of");
    }
}
