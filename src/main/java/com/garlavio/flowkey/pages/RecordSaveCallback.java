/*
 * Applies a rename once the record file manager reports the result. On code 0 the item takes the
 * new name, and the list adapter refreshes that item when it is an AuditionAdapter. Any other code
 * shows a generic error toast.
 */
package com.garlavio.flowkey.pages;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.AuditionAdapter;
import app.audio2.AudioItem;
import app.binding.ActivityRecordListBinding;
import app.ext.ToastUtils;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

import recording.RecordFileManager;

public final class RecordSaveCallback implements RecordFileManager.Callback {
    public final AudioItem item;
    public final String name;
    public final RecordListActivity activity;

    public RecordSaveCallback(AudioItem item, String name, RecordListActivity activity) {
        this.item = item;
        this.name = name;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Exception exception) {
        if (code == 0) {
            // The name changes only after the file operation succeeded, so a failure leaves the
            // item as it was.
            item.setName(name);
            ActivityRecordListBinding binding = RecordListActivity.access$getBinding(activity);
            AuditionAdapter adapter = null;
            if (binding == null) {
                // The throw helper never returns, so the null assignment below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView.Adapter<?> recyclerAdapter = binding.list.getAdapter();
            // Any other adapter type, or no adapter, skips the refresh without error.
            if (recyclerAdapter instanceof AuditionAdapter) {
                adapter = (AuditionAdapter) recyclerAdapter;
            }
            if (adapter != null) {
                adapter.updateItem(item);
            }
        } else {
            // The exception argument is not inspected. Every nonzero code gets the same message.
            ToastUtils.showToastRes(activity, R.string.error_occur, 0, 2, null);
        }
    }
}
