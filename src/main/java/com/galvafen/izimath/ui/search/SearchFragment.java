/*
 * Shows the course list in a one-column grid and opens either the search screen or a course's
 * topic screen. Courses arrive from the view model through CoursesObserver, which is given the
 * adapter. The fragment is both the search card's click listener and the adapter's course
 * listener. A shortcut argument makes it open search once, as soon as its view exists.
 */
package com.galvafen.izimath.ui.search;

import app.home.adapter.CourseAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calc.CourseItem;

import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.home.ActivityTopics;
import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.google.android.material.card.MaterialCardView;

import app.data.content.ViewPositionListener;

import app.ui.handlers.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import pages.CoursesObserver;

public class SearchFragment extends Fragment implements ViewPositionListener, View.OnClickListener {
	/**
	 * Starts empty, and onCourseClicked indexes it by the clicked position, so a position past its
	 * end throws IndexOutOfBoundsException.
	 */
	public List<CourseItem> topics;

	public SearchFragment() {
		topics = new ArrayList<>();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		RecyclerView recyclerView = view.findViewById(R.id.recyclerview_courses);
		MaterialCardView button = view.findViewById(R.id.card_search);
		button.setOnClickListener(this);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		CourseAdapter adapter = new CourseAdapter(this);
		recyclerView.setAdapter(adapter);
		HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
		viewModel.coursesLiveData.observe(getViewLifecycleOwner(), new CoursesObserver(this, adapter));
		Bundle arguments = getArguments();
		if (arguments != null) {
			// The flag is reset in the same arguments Bundle, so recreating the view, for example
			// after a configuration change, does not open search again.
			boolean fromShortcut = arguments.getBoolean("shortcut", false);
			if (fromShortcut) {
				arguments.putBoolean("shortcut", false);
				// The shortcut asks for the search screen, as the search card opens it.
				onClick(button);
			}
		}
	}

	@Override
	public final void onClick(View button) {
		// Starts the search activity without transition options, unlike a course click.
		Intent intent = new Intent(getActivity(), SearchViewActivity.class);
		startActivity(intent, null);
	}

	/**
	 * Sends the topic id, the position and the name at that position to ActivityTopics, and
	 * animates the clicked view under its transition name. A view with no transition name throws
	 * NullPointerException at requireNonNull before anything starts.
	 */
	@Override
	public final void onCourseClicked(View view, int id, int position) {
		Intent intent = new Intent(getContext(), ActivityTopics.class);
		intent.putExtra("topicId", id);
		intent.putExtra("position", position);
		intent.putExtra("topicName", topics.get(position).name);
		String transitionName = ViewCompat.getTransitionName(view);
		Objects.requireNonNull(transitionName);
		startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, transitionName).toBundle());
	}
}
