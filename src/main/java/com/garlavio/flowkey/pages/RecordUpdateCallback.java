/*
 * Handles the result of a record file operation for RecordListActivity. On code 0 it removes the
 * item from the list and, when the view model holds no repository item, hides the player and
 * resets the list padding. Any other code shows an error toast. The item is cleared from the view
 * model first, so the later check sees null when the removed item was the one held there.
 */
package com.garlavio.flowkey.pages;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.AuditionAdapter;
import app.audio2.AudioItem;
import app.binding.ActivityRecordListBinding;
import app.config.NavBarHelper;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import recording.RecordFileManager;

public final class RecordUpdateCallback implements RecordFileManager.Callback {
    public final RecordListActivity activity;
    public final AudioItem item;

    public RecordUpdateCallback(RecordListActivity recordListActivity, AudioItem audioItem) {
        this.activity = recordListActivity;
        this.item = audioItem;
    }

    @Override
    public void onResult(int code, Exception exc) {
        if (code == 0) {
            // Compared with Intrinsics.areEqual, so equals decides whether the held repository is
            // this item. Only then is it reset to null.
            if (Intrinsics.areEqual(RecordListActivity.access$getViewModel(this.activity).getRepository(), this.item)) {
                RecordListActivity.access$getViewModel(this.activity).setRepository(null);
            }
            ActivityRecordListBinding binding = RecordListActivity.access$getBinding(this.activity);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView.Adapter<?> adapter = binding.list.getAdapter();
            AuditionAdapter adapter2 = null;
            if (adapter instanceof AuditionAdapter) {
                adapter2 = (AuditionAdapter) adapter;
            }
            if (adapter2 != null) {
                // The adapter is given only the item's id; any other adapter type is skipped.
                adapter2.removeItem(this.item.getId());
            }
            // A different item is still held, so the player stays visible and the method stops
            // here.
            if (RecordListActivity.access$getViewModel(this.activity).getRepository() != null) {
                return;
            }
            ActivityRecordListBinding binding2 = RecordListActivity.access$getBinding(this.activity);
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            ConstraintLayout constraintLayout = binding2.playViewLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "playViewLayout");
            // The player area is hidden only once nothing is held.
            ViewUtils.hide(constraintLayout);
            ActivityRecordListBinding binding3 = RecordListActivity.access$getBinding(this.activity);
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            RecyclerView recyclerView = binding3.list;
            // With the player hidden, the list keeps only the navigation bar height as bottom
            // padding.
            recyclerView.setPadding(0, 0, 0, NavBarHelper.INSTANCE.getNavigationBarHeight());
            return;
        }
        // Any nonzero code, with or without an exception, shows only the generic error message.
        ToastUtils.showToastRes(this.activity, R.string.error_occur, 0, 2, null);
    }
}
