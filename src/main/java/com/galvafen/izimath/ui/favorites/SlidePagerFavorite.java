/*
 * An activity that shows favorite topics as TopicFragment pages in a ViewPager2. onCreate sets the
 * status bar style for day mode and attaches a SlidePagerAdapter, which starts with zero pages.
 * When an intent is present, it observes AppViewModel.images with a FavoritesObserver given this
 * activity and the intent. The adapter's topics, images, currentTopicId and itemCount fields
 * determine what each created page holds.
 */
package com.galvafen.izimath.ui.favorites;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galvafen.izimath.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.calc.NumberParcel;
import app.calc.ResultParcel;

import favorites.FavoritesObserver;

import topics.AppViewModel;
import pages.TopicFragment;

public class SlidePagerFavorite extends AppCompatActivity {

    public SlidePagerAdapter adapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pager_support);

        // In day mode the status bar gets dark icons (API 23 and up) on white; night mode leaves
        // it unchanged.
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES :
                break;
            case Configuration.UI_MODE_NIGHT_NO :
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
                break;
        }

        ViewPager2 viewPager = findViewById(R.id.pager);

        // Attach a new pager adapter to the ViewPager2.
        SlidePagerAdapter adapter = new SlidePagerAdapter(getSupportFragmentManager(), getLifecycle());
        // Kept in a field as the same adapter instance the pager uses, so its public lists and
        // counts can be changed later through the activity.
        this.adapter = adapter;
        viewPager.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
            appViewModel.images.observe(this, new FavoritesObserver(this, intent));
        }
    }

    /**
     * Creates pages in order starting at the topic whose requestId equals currentTopicId, wrapping
     * around at the end of the list.
     */
    public static final class SlidePagerAdapter extends FragmentStateAdapter {
        public List<ResultParcel> topics = new ArrayList<>();
        public List<NumberParcel> images = new ArrayList<>();
        public Integer currentTopicId = 0;
        public int itemCount = 0;
        /**
         * -1 means the start offset has not been worked out yet. createFragment computes it once
         * and then reuses it for every page.
         */
        public int position = -1;

        /**
         * A linear scan by requestId. If no topic matches, it returns topics.size(): with 3 topics
         * and no match it gives 3, and (3 + index) % 3 then starts at the first topic.
         */
        public final int findTopicPosition() {
            int pos = 0;
            for (ResultParcel topic : topics) {
                if (Objects.equals(topic.requestId, currentTopicId)) break;
                pos++;
            }
            return pos;
        }

        public SlidePagerAdapter(@NonNull FragmentManager fragmentManager,
                                 @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final int getItemCount() {
            return itemCount;
        }

        @Override
        public final TopicFragment createFragment(int index) {
            TopicFragment fragment = new TopicFragment();
            Bundle bundle = new Bundle();

            // The page at index shows the favorite index places after the start one, whatever
            // order the pager creates (or recreates) its pages in.
            if (position == -1) {
                position = findTopicPosition();
            }

            // With 5 topics and a start of 3, index 0 shows topic 3 and index 2 shows (3+2)%5 = 0.
            // topics must be non-empty once pages are requested, because its size is the modulus.
            ResultParcel topic = topics.get((position + index) % topics.size());

            // A null entry yields a page with no arguments.
            if (topic != null) {
                List<NumberParcel> list = images.stream()
                        .filter(image -> image.topicId == topic.requestId)
                        .collect(Collectors.toList());

                bundle.putParcelable("topic", topic);
                // The "images" key is added only when at least one image belongs to this topic, so
                // the page has to cope with it being absent.
                if (list.size() > 0)
                    bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) list);
                // Every page here is marked as a favorite, since all of its topics come from the
                // favorites list.
                bundle.putBoolean("isFavorite", true);

                fragment.setArguments(bundle);
            }

            return fragment;
        }
    }
}
