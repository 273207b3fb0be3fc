/*
 * Takes each emitted publications list, stores it on the home fragment and has the fragment's
 * adapter rebuild its items from that list.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.galvafen.izimath.ui.home.HomeFragment;

import java.util.List;

public final class HomeListObserver implements Observer {
    public final HomeFragment fragment;

    public HomeListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        // The unchecked cast assumes the live data emits a List; any other value throws
        // ClassCastException here.
        fragment.publications = (List) obj;
        fragment.adapter.buildItems(fragment.publications);
    }
}
