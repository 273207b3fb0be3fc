/*
 * Sets up the main screen. It applies the saved theme choice, attaches listeners to the drawer's
 * premium card and menu, and connects the bottom navigation bar to the navigation controller of
 * the nav host fragment. On a fresh start it also acts on a launcher shortcut action, either
 * opening the search activity or jumping to the favorites destination. All wiring that needs the
 * controller happens only when the nav host fragment is found. navController and drawerLayout are
 * public fields filled here.
 */
package com.galvafen.izimath;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.galvafen.izimath.ui.home.SearchViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

import androidx.appcompat.app.AppCompatDelegate;

import navigationui.BottomNavItemSelectedListener;
import navigationui.NavDestinationChangedListener;

import java.lang.ref.WeakReference;

import listeners.DestinationChangedListener;
import listeners.NavigationItemListener;
import listeners.PremiumClickListener;

import com.google.android.material.navigation.NavigationBarView;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate only when the nav host fragment exists; otherwise it stays null.
     */
    public NavHostController navController;


    public static boolean deepLinkHandled = false;


    /**
     * The root drawer found as R.id.container; null until onCreate has run.
     */
    public DrawerLayout drawerLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme preference is read before super.onCreate. "dark" maps to night mode and
        // "light" to day mode. Any other value, including the default "default", leaves the
        // night mode unchanged.
        String themePref = PreferenceManager.getDefaultSharedPreferences(this).getString("prefSyncFrequency",
                "default");


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        if (themePref.equals("dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (themePref.equals("light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        drawerLayout = findViewById(R.id.container);
        NavigationView navigationView = findViewById(R.id.navigation_view);

        // The drawer's first header view must contain R.id.premium; otherwise materialCardView is
        // null and the next line throws NullPointerException.
        MaterialCardView materialCardView = navigationView.getHeaderView(0).findViewById(R.id.premium);
        materialCardView.setOnClickListener(new PremiumClickListener(this)); //premium click listener



        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this)); //Navigation View listener


        // The view is cast to BottomNavigationView but held as NavigationBarView, the type the
        // item-selected listener and the destination listener are built around.
        NavigationBarView bottomNavigationView = (BottomNavigationView) findViewById(R.id.nav_view);

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        // Without the nav host fragment, no shortcut handling and no bottom bar listeners are set
        // up.
        if (navHostFragment != null) {
            NavHostController hostController = (NavHostController) navHostFragment.getNavController();
            if (hostController == null) {
                throw new IllegalStateException("NavController is not available before onCreate()");
            }
            navController = hostController;
            navController.addOnDestinationChangedListener(new DestinationChangedListener());

            Bundle bundle = new Bundle();
            // The bundle was just created and is empty, so this reads the default value true.
            // A recreated activity (rotation, theme change) has acted on its shortcut already.
            boolean flag = savedInstanceState == null && bundle.getBoolean("shortcut", true);
            // Positional arguments: no single-top, no state restore, pop up to the graph's start
            // destination inclusively, no state save, and -1 for all four animation resources.
            // Popping the start destination inclusively leaves the favorites screen as the only
            // entry in the back stack.
            NavOptions navOptions = new NavOptions(
                    false,
                    false,
                    navController.getGraph().getStartDestinationId(),
                    true,
                    false,
                    -1,
                    -1,
                    -1,
                    -1
            );

            // The search shortcut launches SearchViewActivity on top of this activity without
            // moving the navigation controller.
            if (flag && "com.galvafen.izimath.Search.Shortcut".equals(getIntent().getAction())) {
                bundle.putBoolean("shortcut", true);
                Intent intent = new Intent(this, SearchViewActivity.class);
                startActivity(intent);
            } else if (flag && "com.galvafen.izimath.Favorites.Shortcut".equals(getIntent().getAction())) {
               // The favorites shortcut navigates inside the graph instead, passing the local
               // bundle as destination arguments.
               navController.navigate(R.id.navigation_favorites, bundle, navOptions);
            }


            bottomNavigationView.setOnItemSelectedListener(new BottomNavItemSelectedListener(navController));

            // The listener reaches the bar only through a weak reference, so the controller's
            // listener list does not keep the view reachable by itself.
            WeakReference<NavigationBarView> ref = new WeakReference<>(bottomNavigationView);

            NavDestinationChangedListener listener = new NavDestinationChangedListener(ref, navController);

            navController.addOnDestinationChangedListener(listener);


        }
    }
}
