package com.galvafen.izimath;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Hides the given layout only when the animation ends, so it stays visible while the circular hide
 * runs.
 */
public final  class MaterialSearchView$HideOnAnimationEnd extends AnimatorListenerAdapter {
   public final View layout;

   public MaterialSearchView$HideOnAnimationEnd(CoordinatorLayout layout) {
      super();
      this.layout = layout;
   }

    @Override
    public final void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      layout.setVisibility(View.GONE);
   }
}
