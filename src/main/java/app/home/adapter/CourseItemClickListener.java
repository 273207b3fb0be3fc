/*
 * On click, reports the view, the course id read from the adapter's items at the captured
 * position, and that position to the adapter's callback.
 */
package app.home.adapter;

import android.view.View;

public final class CourseItemClickListener implements View.OnClickListener {
    public final CourseAdapter adapter;
    public final int position;

    public CourseItemClickListener(CourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onCourseClicked(view, adapter.items.get(position).id, position);
    }
}
