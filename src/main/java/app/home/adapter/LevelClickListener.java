/*
 * Sends the row position captured at bind time, not the item's level number, to the adapter's
 * IndexListener when the card is clicked.
 */
package app.home.adapter;

import android.view.View;

public final class LevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final int position;

    public LevelClickListener(LevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onIndexChanged(position);
    }
}
