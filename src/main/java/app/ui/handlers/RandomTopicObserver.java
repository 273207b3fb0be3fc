package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.calc.ResultParcel;
import app.home.adapter.HomeAdapter;
import com.galvafen.izimath.ui.home.HomeFragment;

import listeners.UiObserver;

import java.util.List;
import java.util.Random;

public final class RandomTopicObserver implements Observer {
    public final HomeFragment fragment;
    public final HomeViewModel viewModel;

    public RandomTopicObserver(HomeFragment fragment, HomeViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        HomeViewModel viewModel = this.viewModel;
        List<ResultParcel> results = (List) obj;

        HomeAdapter homeAdapter = fragment.adapter;
        // The feed needs a topic of the day, so an empty result leaves it for the next emission.
        if (results.isEmpty()) {
            return;
        }
        homeAdapter.summary = results.get(new Random().nextInt(results.size()));
        System.out.println(homeAdapter.summary.title);
        homeAdapter.notifyDataSetChanged();
        fragment.items = results;
        // Every emission calls observe again with fresh observer instances, one for each of the two live
        // data fields; those of the last emission are removed first, so handlers do not pile up.
        viewModel.publicationsLiveData.removeObservers(fragment.getViewLifecycleOwner());
        viewModel.coursesLiveData.removeObservers(fragment.getViewLifecycleOwner());
        viewModel.publicationsLiveData.observe(fragment.getViewLifecycleOwner(), new HomeListObserver(fragment));
        viewModel.coursesLiveData.observe(fragment.getViewLifecycleOwner(), new UiObserver(1, fragment));
    }
}
