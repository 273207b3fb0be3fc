/*
 * Shows the topics of one course. The topic id and name come from the launching intent: the name
 * titles the toolbar and the id selects what is shown. Two view-model streams supply the content.
 * Course data goes to loadTopicImage, which picks the header image. Item data goes to
 * TopicsObserver together with the same id and the SelectionHost adapter that fills the vertical
 * list. The window styling and fade transitions are set up before either observer is registered.
 */
package com.galvafen.izimath.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvafen.izimath.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import app.calc.CourseItem;
import app.home.adapter.SelectionHost;

import app.ui.handlers.TopicClickListener;
import app.ui.handlers.TopicIdPredicate;
import app.ui.handlers.TopicsObserver;
import app.ui.handlers.HomeViewModel;

import viewmodel.ContentViewModel;

public class ActivityTopics extends AppCompatActivity {

    public ImageView topicImage;
    public final ArrayList topics = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only in light mode. On API 23 and later the light-status-bar flag gives dark icons on
        // the light bar. Older versions lack that flag, so the bar is tinted with the primary
        // color instead.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().setStatusBarColor(getResources().getColor(R.color.color_primary_));
            }
        }

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_topics);
        topicImage = findViewById(R.id.topicImage);
        final MaterialToolbar topAppBar = findViewById(R.id.toolbar_topics);
        int id = 1;

        // Fade transition for entering and leaving the screen
        Transition transition = new Fade();
        getWindow().getDecorView();
        // Excluding the system bar backgrounds keeps them out of the fade, so only the content
        // fades.
        transition.excludeTarget(android.R.id.statusBarBackground, true);
        transition.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(transition);
        getWindow().setExitTransition(transition);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        final SelectionHost adapter = new SelectionHost();
        adapter.listener = new TopicClickListener(this);

        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();

        // A missing topicId falls back to 1 through id. The effectively final copy id_ is the one
        // the observers below capture.
        int id_ = intent.getIntExtra("topicId", id);
        String title = intent.getStringExtra("topicName");
        topAppBar.setTitle(title);

        // Each emission of the course list reloads the header image for the same id_, so the image
        // follows later updates of that data.
        new ViewModelProvider(this).get(HomeViewModel.class).coursesLiveData.observe(this, items -> loadTopicImage(this, id_, (List) items));

        new ViewModelProvider(this).get(ContentViewModel.class).items.observe(this, new TopicsObserver(this, id_, adapter));
    }

    /**
     * Picks the first course that TopicIdPredicate accepts for id, and otherwise the first course
     * in the list. Java evaluates the argument of orElse before the call, so an empty list throws
     * IndexOutOfBoundsException. A course whose image is null throws at imageBytes.length. If the
     * bytes do not decode, decodeByteArray returns null and the view is left without an image.
     */
    public static void loadTopicImage(final ActivityTopics activityTopics, final int id, List<CourseItem> list) {
        byte[] imageBytes = list.stream().filter(new TopicIdPredicate(id)).findFirst().orElse(list.get(0)).image;

        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        activityTopics.topicImage.setImageBitmap(bitmap);
    }
}
