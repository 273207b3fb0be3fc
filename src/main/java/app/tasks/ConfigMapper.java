/*
 * A function object whose apply behaviour is chosen by mode. Mode 0 returns a new list of the
 * given Uris, adding a "nas" query parameter set to the input string on each Uri that matches the
 * TaskState's two filters. Any other mode passes context and extra to z0 on the input object and
 * returns that same object.
 */
package app.tasks;

import android.net.Uri;
import android.text.TextUtils;

import j4.rw1;
import j4.yw;
import j4.zz;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMapper implements rw1 {
    public final int mode;
    public final Object context;
    public final Object extra;

    public ConfigMapper(int i, Object obj, Object obj2) {
        this.mode = i;
        this.context = obj;
        this.extra = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                TaskState taskState = (TaskState) this.context;
                List<Uri> list = (List) this.extra;
                String s = (String) obj;
                ArrayList arrayList = new ArrayList();
                for (Uri uri : list) {
                    // A null or empty input leaves every Uri unchanged, but the list is still
                    // copied in its original order.
                    if (TaskState.matchesUri(uri, taskState.primaryUriFilter, taskState.secondaryUriFilter) && !TextUtils.isEmpty(s)) {
                        uri = TaskState.withQueryParameter(uri, "nas", s);
                    }
                    arrayList.add(uri);
                }
                return arrayList;
            default:
                String name = (String) this.context;
                yw value = (yw) this.extra;
                zz target = (zz) obj;
                target.z0(name, value);
                return target;
        }
    }
}
