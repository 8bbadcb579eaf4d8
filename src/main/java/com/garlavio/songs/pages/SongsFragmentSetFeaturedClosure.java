/*
 * A vertical LinearLayoutManager that reports it cannot scroll vertically, so its RecyclerView
 * never scrolls vertically by itself.
 */
package com.garlavio.songs.pages;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class SongsFragmentSetFeaturedClosure extends LinearLayoutManager {
    public SongsFragmentSetFeaturedClosure(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
