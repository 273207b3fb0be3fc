/*
 * Subscribes a StartupObserver to the content, question, publication and course LiveData of three
 * view models scoped to this activity. It then immediately starts MainActivity and finishes.
 * Nothing waits for a value, and the observers stay attached only while this short-lived activity
 * is alive.
 */
package com.galvafen.izimath;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import listeners.StartupObserver;

import listeners.QuestionViewModel;

import app.ui.handlers.HomeViewModel;

import viewmodel.ContentViewModel;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = View.VISIBLE;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentViewModel startupViewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        startupViewModel.items.observe(this, new StartupObserver());


        QuestionViewModel questionViewModel = new ViewModelProvider(this).get(QuestionViewModel.class);
        questionViewModel.questionLiveData.observe(this, new StartupObserver());

        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.publicationsLiveData.observe(this, new StartupObserver());
        homeViewModel.coursesLiveData.observe(this, new StartupObserver());


        // MainActivity starts before any LiveData has delivered; finish keeps the splash off the
        // back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

}
