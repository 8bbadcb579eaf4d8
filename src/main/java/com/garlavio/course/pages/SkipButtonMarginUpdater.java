/*
 * Runnable that SmartVideoActivity runs once before the skip layout is drawn. It sets the end
 * margin of the player's control layout to the skip layout's width.
 */
package com.garlavio.course.pages;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

// Keeps the player's control bar clear of the skip button.
public final class SkipButtonMarginUpdater implements Runnable {
    public final View view;
    public final SmartVideoActivity activity;

    public SkipButtonMarginUpdater(View view, SmartVideoActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        View view = this.view;
        ViewGroup.LayoutParams layoutParams = activity.getPlayerView().getBinding().controlLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // Only constraint layout params are changed; any other kind leaves the controls as they
        // are. For example, a skip layout 240 px wide gives an end margin of 240 px.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.setMarginEnd(view.getWidth());
            // Setting the params again makes the new margin take effect in the next layout.
            activity.getPlayerView().getBinding().controlLayout.setLayoutParams(params);
        }
    }
}
