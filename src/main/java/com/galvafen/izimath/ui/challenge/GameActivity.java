/*
 * Item list for one difficulty: it reads the level code from its launching intent, picks the
 * matching title and preference key, and shows a RecyclerView of items fed by the shared
 * QuestionViewModel. Easy items come from easyLiveData through ResultFilter and are laid out in a
 * two-column grid. Other levels come from generalLiveData through CurrentLevelRecordFilter and
 * ResultCollector and are shown in a single column. The adapter's unlockedCount is the value
 * stored under the level's key in "my_score". Choosing an item calls onIndexChanged, which shows
 * an ad and starts PlayActivity with that item's content, level and id.
 */
package com.galvafen.izimath.ui.challenge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.LevelAdapter;

import ads.AdManager;

import app.calc.LevelItem;

import com.galvafen.izimath.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.data.content.IndexListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import listeners.CurrentLevelRecordFilter;
import listeners.ExitClickListener;
import listeners.QuestionViewModel;
import listeners.ResultCollector;
import listeners.ResultFilter;
import listeners.WarmupAction;

import sdk.SdkInitializer;

public class GameActivity extends AppCompatActivity
        implements IndexListener, Toolbar.OnMenuItemClickListener {

    /**
     * Level code from the intent: 0 is easy, 1 medium and 2 advanced; any other value, including
     * 3, is treated as ninja.
     */
    public int level;
    public static final int DEFAULT_LEVEL = 0;
    public String title;
    /**
     * The last list given to the adapter; onIndexChanged indexes into it, so positions the adapter
     * reports must follow its order.
     */
    public List<LevelItem> items = new ArrayList<>();
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);

        // Keeps only the night-mode bits. Only light mode changes the status bar, darkening its
        // icons from API 23 and tinting the bar otherwise.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {

            case Configuration.UI_MODE_NIGHT_NO: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                else getWindow().setStatusBarColor(getResources()
                        .getColor(R.color.color_primary_));
            }

            case Configuration.UI_MODE_NIGHT_YES: {
                //ignored
            }

            case Configuration.UI_MODE_NIGHT_UNDEFINED: {
                //ignored
            }
        }

        adManager = new AdManager();

        SdkInitializer.initialize(this,
                new WarmupAction(0)
        );

        adManager.init(getApplicationContext());

        // getExtras must be non-null here; ChallengeFragment always puts "level" into the intent.
        level = getIntent().getExtras().getInt("level", DEFAULT_LEVEL);
        String type;

        // type is both the preference key read for the unlock count and the key PlayActivity
        // raises when a round is won.
        if (level == DEFAULT_LEVEL) {

            type = "easy";
            title = getString(R.string.easy);

        } else if (level == 1) {

            type = "medium";
            title = getString(R.string.medium);

        } else if (level == 2) {

            type = "advanced";
            title = getString(R.string.advanced);
        } else {

            type = "ninja";
            title = getString(R.string.ninja);
        }

        RecyclerView recycler = findViewById(R.id.recycler_game);
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);

        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(
                new ExitClickListener(this)
        );
        toolbar.setOnMenuItemClickListener(this);

        recycler.setLayoutManager(level == DEFAULT_LEVEL
                ? new GridLayoutManager(this, 2)
                : new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );

        recycler.setHasFixedSize(true);

        LevelAdapter adapter = new LevelAdapter(this);
        adapter.context = getApplicationContext();
        recycler.setAdapter(adapter);

        SharedPreferences preferences = getSharedPreferences(
                "my_score", Context.MODE_PRIVATE
        );

        // Read once and captured by the observer lambdas, so every later delivery reuses this
        // value.
        final int unlockedCount = preferences.getInt(type, 0);

        QuestionViewModel viewModel = new ViewModelProvider(this).get(QuestionViewModel.class);

        if (level == DEFAULT_LEVEL) {

            viewModel.easyLiveData.observe(this,
                    content -> bindEasyItems(this, adapter, unlockedCount, (List) content)
            );
        } else

            viewModel.generalLiveData.observe(this,
                    content -> bindLevelItems(this, adapter, unlockedCount, (List) content)
            );
    }

    /**
     * Both static helpers get the activity from the lambdas and set unlockedCount before
     * setLevels, so the adapter has the count when it binds.
     */
    public static void bindEasyItems(GameActivity activity,
                                      LevelAdapter adapter, int count, List content) {

        adapter.unlockedCount = count;

        activity.items = (List) content.stream()
                .filter(new ResultFilter(
                        activity
                ))
                .collect(
                        Collectors.toList()
                );

        adapter.setLevels(
                activity.items
        );
    }

    public static void bindLevelItems(GameActivity activity,
                                       LevelAdapter adapter, int count, List content) {

        adapter.unlockedCount = count;

        // Reset before the collector runs, so nothing from an earlier delivery stays in the list
        // the adapter receives.
        activity.items = new ArrayList<>();
        List<LevelItem> secondary = (List) content.stream()
                .filter(new CurrentLevelRecordFilter(
                        activity
                ))
                .collect(
                        Collectors.toList()
                );

        secondary.forEach(
                new ResultCollector(
                        activity
                )
        );

        adapter.setLevels(
                activity.items
        );
    }

    @Override
    public final void onIndexChanged(int id) {

        // id is a position in items. PlayActivity reads "content" and "id" to build easy
        // questions, and otherwise uses "id" as the category.
        adManager.showAd(this);
        Intent intent = new Intent(this, PlayActivity.class);
        intent.putExtra("content", items.get(id).content);
        intent.putExtra("level", items.get(id).level);
        intent.putExtra("id", items.get(id).id);
        startActivity(intent);
    }

    /**
     * Static entry to the default back handling, which superOnBackPressed keeps private to this
     * class.
     */
    public static void navigateBack(GameActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.share) {

            AdManager.share(this);
        }
        // Returns true for every item, so other menu items are consumed with no action.
        return true;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
