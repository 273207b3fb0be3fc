package app.data.content;

import android.view.View;

/**
 * Callback for a click on a course card, with the course id and the card's position.
 */
public interface ViewPositionListener {
    void onCourseClicked(View view, int id, int position);
}
