/*
 * A vertical list layout for the chord list that reports it can never scroll sideways, so only
 * vertical scrolling is offered.
 */
package com.garlavio.library.pages;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ChordsLayoutManager extends LinearLayoutManager {
    public ChordsLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
