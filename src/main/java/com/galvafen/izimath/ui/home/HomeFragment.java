/*
 * Builds the home screen: a swipe-to-refresh list backed by HomeAdapter, a toolbar with drawer and
 * menu handlers, and RandomTopicObserver watching the ContentViewModel items. On first creation it
 * may also open the search screen for a deep link, guarded by the static flag
 * MainActivity.deepLinkHandled. Course clicks, index changes and game starts each call prepareAd
 * and open another activity. prepareAd initializes the ad SDK and loads an interstitial, and the
 * load callback either stores the ad in interstitialAd or clears that field. startGame and
 * onIndexChanged show a held ad, or start a new load when none is held.
 */
package com.galvafen.izimath.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adrequest.LoadError;
import ads.AdSpec;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoadCallback;
import sdk.SdkInitializer;

import com.galvafen.izimath.MainActivity;
import com.galvafen.izimath.R;
import com.galvafen.izimath.ui.challenge.GameActivity;
import com.galvafen.izimath.ui.search.ScreenSlidePagerActivity;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import clicks.MenuClickListener;

import app.home.adapter.HomeAdapter;

import app.calc.CourseItem;
import app.calc.HomeTopicItem;
import app.calc.ResultParcel;

import app.data.content.IndexListener;
import app.data.content.ViewPositionListener;

import app.ui.handlers.DrawerToggleClickListener;
import app.ui.handlers.HomeViewModel;
import app.ui.handlers.RandomTopicObserver;

import listeners.WarmupAction;

import viewmodel.ContentViewModel;

public class HomeFragment extends Fragment implements
        ViewPositionListener,
        IndexListener,
        SwipeRefreshLayout.OnRefreshListener,
        HomeAdapter.HomeCallback {
    // Read by WarmupAction only.
    public static final int NO_FLAGS = 0;


    public MaterialToolbar toolbar;

    public HomeAdapter adapter;
    /**
     * Read by onCourseClicked, which looks up the clicked name by position, so every position the
     * adapter reports must index into this list.
     */
    public List<CourseItem> topics = new ArrayList<>();
    public List<HomeTopicItem> publications = new ArrayList<>();
    /**
     * Re-posted unchanged by onRefresh.
     */
    public List<ResultParcel> items = new ArrayList<>();
    public final String TAG = getClass().getName();
    /**
     * Null until a load succeeds, and set back to null when a load fails. Once set, it stays set
     * after being shown.
     */
    public InterstitialAd interstitialAd;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same light-mode status bar handling as the activities, applied to the host
        // activity's window.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.color_primary_));
            }
        }
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Swipe to refresh
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);

        // Open the search screen once for a deep link's last path segment
        if (!MainActivity.deepLinkHandled) {
            FragmentActivity entryPoint = requireActivity();
            Intent entryIntent = entryPoint.getIntent();
            Uri entryData = entryIntent.getData();

            if (entryData != null) {
                List<String> segments = entryData.getPathSegments();
                int segmentsSize = segments.size();
                // The last path segment becomes the search text; a URI with no path segments gives
                // an empty one.
                String queryString = segmentsSize > 0 ? segments.get(segmentsSize - 1) : "";

                if (queryString.length() > 0) {
                    Context context = getActivity();
                    Intent intent = new Intent(context, SearchViewActivity.class);

                    intent.putExtra("deeplink", queryString);

                    startActivity(intent, null);
                }

                // The flag is set even when the last segment is empty. An unusable link is
                // therefore not retried, and since the flag is static it survives recreation of
                // this fragment.
                MainActivity.deepLinkHandled = true;
            }
        }

        Transition transition = new Fade();
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);

        requireActivity().getWindow().setEnterTransition(transition);
        requireActivity().getWindow().setExitTransition(transition);

        toolbar = view.findViewById(R.id.topAppBar);

        toolbar.setNavigationOnClickListener(new DrawerToggleClickListener(this));

        toolbar.setOnMenuItemClickListener(new MenuClickListener(this));

        Context context = getContext();

        // The fragment is passed three times, once for each callback parameter the adapter takes.
        adapter = new HomeAdapter(context, this, this, this);

        HomeViewModel sharedViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Results are observed with the view's lifecycle rather than the fragment itself.
        new ViewModelProvider(this).get(ContentViewModel.class)
                .items.observe(
                        getViewLifecycleOwner(),
                        new RandomTopicObserver(this, sharedViewModel)
                );

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onCourseClicked(View view, int id, int position) {
        Intent intent = new Intent(this.getContext(), ActivityTopics.class);
        this.prepareAd();
        intent.putExtra("topicId", id);
        intent.putExtra("position", position);
        intent.putExtra("topicName", topics.get(position).name);

        String target = ViewCompat.getTransitionName(view);
        Objects.requireNonNull(target);
        startActivity(
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        view,
                        target
                ).toBundle()
        );
    }

    @Override
    public final void onResume() {
        // An exception while loading an ad is only printed and does not propagate.
        super.onResume();
        try {
            // Loads only when no ad is held, so coming back to this screen does not replace an ad
            // that is already loaded.
            if (interstitialAd == null) {
                loadInterstitialAd();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Maps lv to the level extra: medium gives 1, advanced 2, ninja 3, and any other string 0. For
     * example, easy gives 0. lv must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public final void startGame(String lv) {

        prepareAd();


        int gameLevel = 0;

        switch (lv) {
            case "medium":
                gameLevel = 1;
                break;
            case "advanced":
                gameLevel = 2;
                break;
            case "ninja":
                gameLevel = 3;
                break;
        }
        Context context = this.getContext();
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("level", gameLevel);

        startActivity(intent, null);
        // The game activity is launched first and any held ad is then shown over it. When no ad is
        // held, another load starts, in addition to the one prepareAd already requested.
        if (interstitialAd != null) {
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Starts a load whose result arrives in the anonymous callback. On success the callback stores
     * the ad and attaches a FullScreenAdCallback, so later full-screen events request another
     * load. On failure it logs the error message and clears the field. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    public final void loadInterstitialAd() {

        String adUnitId = "YOUR_AD_UNIT_ID";
        AdSpec adRequest = new AdSpec(new AdSpec.Builder());

        InterstitialAd.load(requireContext(), adUnitId, adRequest, new InterstitialLoadCallback() {
            @Override
            public final void onLoaded(Object loaded) {
                interstitialAd = (InterstitialAd) loaded;
                interstitialAd.setContentCallback(new FullScreenAdCallback(HomeFragment.this));
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public final void onLoadFailed(LoadError loadAdError) {
                Log.i(TAG, loadAdError.message);
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onIndexChanged(int id) {
        prepareAd();

        Intent intent = new Intent(getActivity(), ScreenSlidePagerActivity.class);
        intent.putExtra("id_topic", id);

        startActivity(intent, null);
        if (interstitialAd != null) {
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
            }
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public void onRefresh() {
        // The refresh spinner runs for a fixed 2000 ms. It then re-posts the current results to the
        // shared items data, which makes the observers re-render.
        swipeRefresh.postDelayed(() -> {
            swipeRefresh.setRefreshing(false);
            // ViewModelProvider(this) resolves to the same fragment-scoped ContentViewModel that
            // onCreateView observed. postDelayed runs this on the main thread, which setValue
            // requires.
            new ViewModelProvider(HomeFragment.this).get(ContentViewModel.class).items.setValue(items);
        }, 2000);
    }

    /**
     * Every caller triggers a new load here, whether or not an ad is already held.
     */
    public final void prepareAd() {
        SdkInitializer.initialize(requireContext(), new WarmupAction(1));
        loadInterstitialAd();
    }
}
