package pages;

import androidx.lifecycle.Observer;

import java.util.List;

import app.calc.CourseItem;
import app.home.adapter.CourseAdapter;

import com.galvafen.izimath.ui.search.SearchFragment;

/**
 * Fills the courses tab; the fragment keeps the same list to name the course a tap opens.
 */
public final class CoursesObserver implements Observer<List<CourseItem>> {
    public final SearchFragment fragment;
    public final CourseAdapter adapter;

    public CoursesObserver(SearchFragment fragment, CourseAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(List<CourseItem> courses) {
        // Both hold the same list object, so adapter positions index fragment.topics too.
        fragment.topics = courses;
        adapter.items = courses;
        // A whole-list refresh on every change of the live data.
        adapter.notifyDataSetChanged();
    }
}
