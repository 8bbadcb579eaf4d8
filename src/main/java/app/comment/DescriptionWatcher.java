/*
 * Keeps each report option's typed description in the adapter's map, stored under the holder's
 * current adapter position whenever the text changes.
 */
package app.comment;

import android.text.Editable;
import android.text.TextWatcher;

public final class DescriptionWatcher implements TextWatcher {

    public final ReportAdapter.OptionViewHolder holder;
    public final ReportAdapter adapter;

    public DescriptionWatcher(ReportAdapter.OptionViewHolder holder, ReportAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The position is read on every change, not saved, because the holder can be rebound to a
        // different row.
        Integer position = holder.getBindingAdapterPosition();
        ReportAdapter.getDescriptions(adapter).put(position, String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
