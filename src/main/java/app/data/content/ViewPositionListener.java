package app.data.content;

import android.view.View;

/**
 * Callback receiving a view along with two integer positions.
 */
public interface ViewPositionListener {
    void onViewPositioned(View view, int first, int second);
}
