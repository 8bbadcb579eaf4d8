/*
 * Receives the index picked in the cover choice dialog and starts the activity's permission check
 * for it.
 */
package com.garlavio.medo.studio.pages;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 选项选择回调
 */
public final class IndexSelectListener extends Lambda implements Function1 {
    public final TrackEditSetActivity activity;

    public IndexSelectListener(TrackEditSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onSelected(int index) {
        // Negative indices are ignored; in checkPermission, 0 leads to the camera and any other
        // value to the gallery.
        if (index >= 0) {
            TrackEditSetActivity.access$checkPermission(activity, index);
        }
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes the Number argument and always returns Unit.
        onSelected(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
