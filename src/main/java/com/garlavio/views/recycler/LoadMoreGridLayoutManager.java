/*
 * Makes grid cells one span wide, except adapter items of type 999, which span the full row so
 * they sit on a line of their own.
 */
package com.garlavio.views.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ListUpdater;

public final class LoadMoreGridLayoutManager extends GridLayoutManager {

    public  LoadMoreGridLayoutManager(Context context, final int spanCount,
                               final ListUpdater adapter) {
        super(context,spanCount);
        // The lookup asks the adapter for each position's type on every layout pass, so span sizes
        // follow the adapter's current types.
        setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemType(position);
                // Items of type 999 take the whole row
                if (type == 999) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
    }
}
