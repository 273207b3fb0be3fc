/*
 * On click, reads the host's item at the captured position and passes it to the host listener's
 * onTopicSelected; the lookup happens at click time.
 */
package app.home.adapter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final SelectionHost host;
    public final int position;

    public SelectionClickListener(SelectionHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        host.listener.onTopicSelected(host.items.get(position));
    }
}
