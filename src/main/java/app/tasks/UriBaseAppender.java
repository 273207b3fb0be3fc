/*
 * Returns the base Uri with a "nas" query parameter set to the input string, or the base Uri
 * itself when the input is null or empty.
 */
package app.tasks;

import android.net.Uri;
import android.text.TextUtils;

import j4.rw1;

public final class UriBaseAppender implements rw1 {
    public final Uri baseUri;

    public UriBaseAppender(Uri uri) {
        this.baseUri = uri;
    }

    @Override
    public Object apply(Object obj) {
        Uri uri = this.baseUri;
        String t = (String) obj;
        return !TextUtils.isEmpty(t) ? TaskState.withQueryParameter(uri, "nas", t) : uri;
    }
}
