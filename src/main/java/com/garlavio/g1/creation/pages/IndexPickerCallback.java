/*
 * Handles the cover-source ChoiceDialog's selection. The index is unboxed and, when it is
 * non-negative, passed to the activity as the permission type, so index 0 starts the camera flow
 * and other indices start the media picker. Negative indices are ignored.
 */
package com.garlavio.g1.creation.pages;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IndexPickerCallback extends Lambda implements Function1 {
    public final G1CreationEditCommitActivity activity;

    public IndexPickerCallback(final G1CreationEditCommitActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object index) {
        this.onIndexSelected(((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public final void onIndexSelected(int index) {
        if (index >= 0) {
            G1CreationEditCommitActivity.access$onCoverSourceSelected(this.activity, index);
        }

    }
}
