// Stand-in for the ad SDK's internal task state (queue and URI filters) that app/tasks reads.
package app.tasks;

import android.net.Uri;
import j4.no1;

public class TaskState {
    public final no1 pendingQueue = new no1();
    public Object primaryUriFilter;
    public Object secondaryUriFilter;

    public static boolean matchesUri(Uri uri, Object primaryFilter, Object secondaryFilter) {
        return false;
    }

    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
