/*
 * A two-column GridLayoutManager with vertical scrolling turned off, so its RecyclerView does not
 * scroll itself.
 */
package com.garlavio.songs.pages;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SongsFragmentSetGenresClosure extends GridLayoutManager {
    public SongsFragmentSetGenresClosure(Context context) {
        // Span count 2: five items fill three rows.
        super(context, 2);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
