/*
 * Handles a click on the topic-of-day card by sending the adapter's summary.requestId to
 * topicOfDayCallback; summary is read at click time.
 */
package app.home.adapter;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;

    public HomeClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        HomeAdapter homeAdapter = adapter;
        homeAdapter.topicOfDayCallback.onIndexChanged(homeAdapter.summary.requestId);
    }
}
