package com.galvafen.izimath;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BackClickListener;
import listeners.ClearClickListener;
import listeners.EditorActionListener;
import listeners.FocusChangeListener;
import listeners.SearchTextWatcher;
import listeners.SearchViewStyleable;

import provider.SuggestionsProvider;

import suggestions.SuggestionAdapter;

/**
 * Search View that provides line by line suggestions.
 *
 */

public class MaterialSearchView extends CoordinatorLayout {
    public static final int DEFAULT_STYLE = 0;

    public final Context context;
    public CoordinatorLayout searchLayout;
    public LinearLayout searchBar;

    public ImageButton backButton;
    public ImageButton clearButton;

    public RecyclerView suggestionList;
    public EditText searchEditText;

    public SuggestionAdapter suggestionAdapter;

    public SearchViewListener searchViewListener;
    public QueryTextListener queryTextListener;
    public BackListener backListener;

    public boolean isOpen;
    public boolean animate;
    /**
     * This is true only inside clearFocus, so that requestFocus refuses to pass focus back to the
     * edit text meanwhile.
     */
    public boolean clearingFocus;
    /**
     * The last hide animation, cancelled when search reopens so its end does not hide the layout.
     */
    public Animator hideAnimation;

    public MaterialSearchView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;

        // by default search view should be animated
        animate = true;

        LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot true the layout becomes a child of this view, and the findViewById
        // calls below depend on that.
        inflater.inflate(R.layout.search_view, this, true);

        searchLayout = findViewById(R.id.search_layout);
        searchBar = searchLayout.findViewById(R.id.search_bar);
        backButton = searchLayout.findViewById(R.id.action_back);
        searchEditText = searchLayout.findViewById(R.id.et_search);
        clearButton = searchLayout.findViewById(R.id.action_clear);
        suggestionList = searchLayout.findViewById(R.id.suggestion_list);


        backButton.setOnClickListener(new BackClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));


        //assigning suggestion list adapter
        suggestionAdapter = new SuggestionAdapter();
        suggestionAdapter.itemClickListener = new SuggestionClickListener(this);
        suggestionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        suggestionList.setAdapter(suggestionAdapter);



        searchEditText.setOnEditorActionListener(new EditorActionListener(this));


        searchEditText.addTextChangedListener(new SearchTextWatcher(this));


        searchEditText.setOnFocusChangeListener(new FocusChangeListener(this));


        // getting search view styling attrs
        TypedArray attr = context.obtainStyledAttributes(attrs, SearchViewStyleable.attributes, 0, 0);

        // The indices used here into SearchViewStyleable.attributes are 4 for background, 2 for
        // hint, 5 for clear icon and 3 for back icon. The array is recycled only after every read.
        if (attr != null) {
            if (attr.hasValue(4)) {
                Drawable background = attr.getDrawable(4);
                setBackground(background);
            }

            if (attr.hasValue(2)) {
                CharSequence hint = attr.getString(2);
                setHint(hint);
            }

            if (attr.hasValue(5)) {
                Drawable clearIcon = attr.getDrawable(5);
                setClearIcon(clearIcon);
            }

            if (attr.hasValue(3)) {
                Drawable backIcon = attr.getDrawable(3);
                setBackIcon(backIcon);
            }

            attr.recycle();
        }

    }


    /**
     * Setting icons with Drawables
     */
    public void setBackIcon(Drawable icon) {
        backButton.setImageDrawable(icon);
    }

    public void setClearIcon(Drawable icon) {
        clearButton.setImageDrawable(icon);
    }


    /**
     * Backgrounds
     */
    @Override
    public void setBackgroundColor(int color) {
        searchBar.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        searchBar.setBackground(background);
    }


    /**
     * Hint for Search Edit Text
     */
    public void setHint(CharSequence hint) {
        searchEditText.setHint(hint);
    }

    /**
     * Listeners
     */
    public void setOnQueryTextListener(QueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setBackPressedListener(BackListener listener) {
        this.backListener = listener;
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }


    public interface QueryTextListener {
        void onQuerySubmitted(String query);
    }

    public interface BackListener {
        /** True when the host handled back itself; false leaves the search view to close. */
        boolean handleBackPressed();
    }

    public interface SearchViewListener {

    }


    /**
     * Overriding method not to update the focus state while clearing the focus
     */
    @Override
    public void clearFocus() {
        // The flag is raised before the focus is dropped. Any focus request arriving during
        // super.clearFocus then returns false instead of refocusing the edit text. It is lowered
        // once both views are cleared.
        clearingFocus = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before focus is released.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        super.clearFocus();
        searchEditText.clearFocus();
        clearingFocus = false;
    }

    /**
     * Setting whether the searchview should be animated or not
     * We can also use this setter for changing behaviour on fly
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        this.animate = shouldAnimate;
    }


    /**
     * Open search view with animation if it is set
     */
    public void openSearch() {
        // Opening twice is a no-op. isOpen is the only guard against it.
        if (isOpen) {
            return;
        }

        // Clearing the edit text and focusing it upon opening
        searchEditText.setText("");
        searchEditText.requestFocus();

        if (hideAnimation != null) {
            hideAnimation.cancel();
        }
        if (animate) {
            searchLayout.setVisibility(View.VISIBLE);
            // The reveal centres on the bar's right edge at mid-height, and its radius reaches the
            // far corner. For example, a 300 by 40 bar gives cx 300, cy 20 and a radius of about
            // 300.7.
            int cx = searchBar.getWidth();
            int cy = searchBar.getHeight() / 2;
            View v = searchBar;
            float finalRadius = (float) Math.hypot(cx, cy);

            // Creating the reveal effect animation
            Animator reveal = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);
            reveal.setDuration(250);

            v.setVisibility(View.VISIBLE);
            reveal.start();
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }

        // Any listener that is not an app.ui.handlers.SearchViewListener throws ClassCastException here.
        if (searchViewListener != null) {
            ((app.ui.handlers.SearchViewListener) searchViewListener).activity.resultsList.setVisibility(View.GONE);
        }

        isOpen = true;

        // open by default suggestions when open
        suggestionAdapter.suggestions = SuggestionsProvider.loadSuggestions(context);
        suggestionAdapter.notifyDataSetChanged();
    }


    /**
     * Hiding search view with animation if it is set
     */
    public void hideSearch() {
        if (!isOpen) {
            return;
        }

        searchEditText.setText("");
        suggestionList.setVisibility(View.GONE);
        this.clearFocus();

        // When animated, the layout is hidden only when the shrink ends, through the end listener.
        // Otherwise it is hidden at once.
        if (animate) {
            CoordinatorLayout layout = searchLayout;

            Animator.AnimatorListener endAnimation = new HideOnAnimationEnd(layout);

            int cx = searchBar.getWidth();
            int cy = searchBar.getHeight() / 2;
            View v = searchBar;
            float initialRadius = (float) Math.hypot(cx, cy);

            // Creating the hide effect animation
            Animator reveal = ViewAnimationUtils.createCircularReveal(v, cx, cy, initialRadius, 0);
            reveal.addListener(endAnimation);

            reveal.setDuration(250);
            reveal.start();
            hideAnimation = reveal;
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        // isOpen is cleared before the hide animation finishes, so openSearch can run while the
        // bar is still shrinking.
        isOpen = false;
    }

    /**
     * easily set search text from any activity
     */
    public void setSearchEditText(String text) {
        this.searchEditText.setText(text);
        // This puts the cursor after the new text. A null text throws on length().
        this.searchEditText.setSelection(text.length());
    }

    /**
     * Passing focus requests on to the search edit text
     */

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests are forwarded to the edit text. They are refused while clearing focus or
        // when this view is not focusable.
        if (!clearingFocus && isFocusable()) {
            return searchEditText.requestFocus(direction, previouslyFocusedRect);
        }
        return false;
    }

    /**
     * Hides the given layout only when the animation ends, so it stays visible while the circular hide
     * runs.
     */
    public static final class HideOnAnimationEnd extends AnimatorListenerAdapter {
        public final View layout;

        public HideOnAnimationEnd(CoordinatorLayout layout) {
            super();
            this.layout = layout;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            layout.setVisibility(View.GONE);
        }
    }
}
