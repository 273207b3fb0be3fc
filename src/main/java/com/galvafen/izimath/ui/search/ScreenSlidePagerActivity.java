/*
 * Shows topics in a swipeable ViewPager2 and shows an interstitial ad on certain pages. onCreate
 * starts the ad SDK, requests the first ad, attaches the adapter and observes topics through
 * TopicsObserver. The interstitialAd field is the only link between ad loading and page changes.
 * AdLoadListener sets it on load and clears it on failure, while the page callback shows it when
 * present or requests another when absent. Each full-screen event on a shown ad triggers a new
 * load.
 */
package com.galvafen.izimath.ui.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import adrequest.LoadError;
import ads.AdSpec;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;
import sdk.SdkInitializer;

import app.calc.NumberParcel;
import app.calc.ResultParcel;

import com.galvafen.izimath.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pages.ExcludedTopicFilter;
import pages.ImageFilter;
import pages.InitializationListener;
import pages.TopicFilter;
import pages.TopicFragment;
import pages.TopicsObserver;
import topics.AppViewModel;

public class ScreenSlidePagerActivity extends AppCompatActivity {
	public static final int initialPage = 0;
	public final String logTag = this.getClass().getName();
	public SlidePagerAdapter adapter;
	/**
	 * Null until a load succeeds, and set back to null when a load fails.
	 */
	public InterstitialAd interstitialAd;

	/**
	 * Each call starts a new request whose result arrives later through a new AdLoadListener, so
	 * interstitialAd may still be null right after this returns.
	 */
	public final void loadInterstitialAd() {
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdSpec(new AdSpec.Builder()), new AdLoadListener());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pager_support);
		// Applies only in light mode: API 23 and later switch to dark status-bar icons, while
		// older versions recolor the status bar instead.
		if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			} else {
				Window window = this.getWindow();
				window.setStatusBarColor(this.getResources().getColor(R.color.color_primary_));
			}
		}
		SdkInitializer.initialize(this, new InitializationListener());
		loadInterstitialAd();
		ViewPager2 pager = findViewById(R.id.pager);
		adapter = new SlidePagerAdapter(this.getSupportFragmentManager(), this.getLifecycle());
		ViewPager2.OnPageChangeCallback pager2Callback = new ViewPager2.OnPageChangeCallback() {
			@Override
			public final void onPageSelected(int position) {
				// Triggers on positions 0, 2, 4, 8, 12 and so on; position 2 is the only one added
				// beyond the multiples of 4.
				if (position % 4 == 0 || position == 2) {
					if (interstitialAd != null) {
						interstitialAd.show(ScreenSlidePagerActivity.this);
					} else {
						loadInterstitialAd();
					}
				}
				Log.e("Selected_Page", String.valueOf(position));
			}

			@Override
			public final void onPageScrollStateChanged(int state) {
				Log.e("ScrollStateChanged_Page", String.valueOf(state));
			}

			@Override
			public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.e("Scrolled_Page", String.valueOf(position));
			}
		};
		pager.registerOnPageChangeCallback(pager2Callback);
		pager.setAdapter(adapter);
		Intent intent = getIntent();
		if (intent != null) {
			// The observer is created only when an intent exists, and it receives this activity,
			// the view model and that intent.
			AppViewModel viewModel = new ViewModelProvider(this).get(AppViewModel.class);
			viewModel.topics.observe(this, new TopicsObserver(this, viewModel, intent));
		}
	}

	/**
	 * getItemCount stays 0 until setCurrentTopicId runs, so the pager has no pages before that call.
	 */
	public static final class SlidePagerAdapter extends FragmentStateAdapter {
		public int currentTopicId;
		/**
		 * Derived from topics and currentTopicId, so it is recomputed only by setCurrentTopicId
		 * and not when topics changes.
		 */
		public int pageCount;
		public List<ResultParcel> topics;
		public List<NumberParcel> images;

		public SlidePagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
			super(fm, lifecycle);
			topics = new ArrayList<>();
			images = new ArrayList<>();
			currentTopicId = initialPage;
			pageCount = 0;
		}

		/**
		 * currentTopicId is assigned before the filter runs, and the filter is built around this
		 * adapter.
		 */
		public final void setCurrentTopicId(int topicId) {
			currentTopicId = topicId;
			int skippedCount = (int) topics.stream(
			).filter(new ExcludedTopicFilter(this)).count();
			// Page count is topics minus the ones before the start topic (ExcludedTopicFilter). For
			// example, 10 topics with 3 before it give 7 pages.
			pageCount = topics.size() - skippedCount;
		}

		@Override
		public final int getItemCount() {
			return pageCount;
		}

		/**
		 * currentTopicId is overwritten with this page's topic id before TopicFilter and
		 * ImageFilter are created, and both filters receive this adapter. As a result, the field
		 * reflects the last page built rather than the start topic.
		 */
		@Override
		public final TopicFragment createFragment(int position) {
			TopicFragment fragment = new TopicFragment();
			Bundle bundle = new Bundle();
			// The pages are the last pageCount topics (ordered by id), so the page at position shows
			// the same topic whatever order the pager builds its pages in.
			currentTopicId = topics.get(topics.size() - pageCount + position).requestId;
			// Falls back to the topic at position when TopicFilter matches nothing.
			ResultParcel resultParcel = topics.stream().filter(
					new TopicFilter(this)
			).findAny().orElse(topics.get(position));
			List<NumberParcel> topicImages = images.stream(
			).filter(
					new ImageFilter(this)
			).collect(Collectors.toList());
			if (resultParcel != null) {
				bundle.putParcelable("topic", resultParcel);
				// The images key is added only when at least one image matched, so a fragment can
				// receive a topic with no image list.
				if (topicImages.size() > 0) {
					bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) topicImages);
				}
				fragment.setArguments(bundle);
			}
			return fragment;
		}
	}

	/**
	 * Writes the activity's interstitialAd directly, and outer gives FullScreenAdCallback a route
	 * back to the same activity.
	 */
	final class AdLoadListener extends InterstitialLoadCallback {
		final ScreenSlidePagerActivity outer = ScreenSlidePagerActivity.this;

		@Override
		public final void onLoadFailed(LoadError loadAdError) {
			Log.i(logTag, loadAdError.message);
			interstitialAd = null;
		}

		@Override
		public final void onLoaded(Object loadedAd) {
			// The loaded ad is stored before its content callback is attached, and that callback
			// requests the next ad after full-screen events.
			InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
			ScreenSlidePagerActivity.this.interstitialAd = interstitialAd;
			FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(this);
			interstitialAd.setContentCallback(fullScreenCallback);
			Log.i(logTag, "onAdLoaded");
		}
	}
}
