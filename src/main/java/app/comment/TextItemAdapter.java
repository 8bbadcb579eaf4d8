/*
 * Shows a list of plain text entries as tappable rows and passes the tapped entry to a callback.
 * Rows are TextViews built in code rather than inflated, padded by an optional Rect and styled on
 * each bind by bindText. The list given to the constructor is used as is, and each tap looks up
 * its entry by the holder's position at tap time.
 */
package app.comment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextItemAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<CharSequence> items;
    /**
     * Optional; when null, rows keep the TextView's default padding.
     */
    public final Rect padding;
    public final Function1<? super CharSequence, Unit> onItemClick;

    public TextItemAdapter(Context context, List<CharSequence> list, Rect rect, Function1<? super CharSequence, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(function1, "whenItemClicked");
        this.context = context;
        this.items = list;
        this.padding = rect;
        this.onItemClick = function1;
    }
    public final Context getContext() {
        return this.context;
    }

    public final List<CharSequence> getItems() {
        return this.items;
    }

    public final Function1<? super CharSequence, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextViewHolder(TextView textView) {
            super(textView);
            Intrinsics.checkNotNullParameter(textView, "textView");
            this.textView = textView;
            // Attached once, when the holder is made. Checking the position against the list keeps
            // a holder with no position (-1), or one past the end, from reaching the callback.
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position >= 0 && position < items.size()) {
                        onItemClick.invoke(items.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        public final void bindText(CharSequence text) {
            Intrinsics.checkNotNullParameter(text, "text");
            // Color, size and font are set on each bind. The size of 18 is in scaled pixels, the
            // default unit of setTextSize(float).
            textView.setTextColor(getContext().getColor(R.color.text_1));
            textView.setTextSize(18.0f);
            ContextUtilsKt.applyFontTo(textView);
            textView.setText(text);
        }
    }

    /**
     * viewType is ignored because every row is the same kind of TextView.
     */
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TextView textView = new TextView(context);
        {
            Rect rect = padding;
            if (rect != null) {
                textView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
            }
        }
        return new TextViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is created, so the cast to TextViewHolder holds for every holder.
        bindItem((TextViewHolder) holder, position);
    }

    public void bindItem(TextViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        vh.bindText(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        bindItemWithPayloads((TextViewHolder) holder, position, list);
    }

    public void bindItemWithPayloads(TextViewHolder vh, int position, List<?> payloads) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only an empty payload list leads to a full bind through the superclass; any payload
        // leaves the row as it is.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(vh, position, payloads);
        }
    }
}
