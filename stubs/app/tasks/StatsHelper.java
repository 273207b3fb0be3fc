// Stand-in for the ad SDK's internal stats recorder that SetStatsTask calls.
package app.tasks;

import j4.o11;
import java.util.ArrayDeque;

public interface StatsHelper {
    void record(o11 request, ArrayDeque queue, String kind);
}
