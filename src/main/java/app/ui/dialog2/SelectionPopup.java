/*
 * Popup that lists strings in a RecyclerView and reports the tapped one to a listener. The
 * constructor stores context, type, items and listener before calling setContentView, whose
 * override reads all of them. It sets up touch handling and builds a SelectableTextAdapter over a
 * mutable copy of the items. A tap runs ItemClickHandler, which dismisses the popup and then
 * passes the string to the listener; updateItems later swaps the adapter's list.
 */
package app.ui.dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectableTextAdapter;

import app.binding.PopupSimpleBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionPopup
        extends PopupWindow {
    public final Context context;
    public final String type;
    public final List items;
    public final OnItemSelectedListener listener;
    public final PopupSimpleBinding binding;

    public SelectionPopup(Context context, String type, List list, OnItemSelectedListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.type = type;
        this.items = list;
        this.listener = listener;
        PopupSimpleBinding popupSimpleBinding = PopupSimpleBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(popupSimpleBinding, "inflate(...)");
        this.binding = popupSimpleBinding;
        // Must stay after the field assignments, since the override reads binding, context, items
        // and type.
        this.setContentView(this.binding.getRoot());
    }

    public final OnItemSelectedListener getListener() {
        return this.listener;
    }

    public final void updateItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        RecyclerView.Adapter adapter = this.binding.list.getAdapter();
        SelectableTextAdapter selectableTextAdapter;
        // If the adapter is missing or of another type, the new list is ignored.
        if (adapter instanceof SelectableTextAdapter) {
            selectableTextAdapter = (SelectableTextAdapter) adapter;
        } else {
            selectableTextAdapter = null;
        }
        if (selectableTextAdapter != null) {
            selectableTextAdapter.setItems(list);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Outside touches, touches and focus are all enabled, and ColorDrawable(0) gives a fully
        // transparent background.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.binding.list.setLayoutManager(new LinearLayoutManager(this.context));
        RecyclerView recyclerView = this.binding.list;
        // The adapter works on a copy, so list changes it makes do not reach the caller's list.
        List itemList = CollectionsKt.toMutableList((Collection) this.items);
        String string2 = this.type;
        ItemClickHandler itemClickHandler = new ItemClickHandler(this);
        recyclerView.setAdapter(new SelectableTextAdapter(itemList, string2, itemClickHandler));
    }

    public static interface OnItemSelectedListener {
        public void onItemSelected(String item);
    }

    public static final class ItemClickHandler
    extends Lambda
    implements Function1 {
        final SelectionPopup this$0;

        public ItemClickHandler(SelectionPopup selectionPopup) {
            super(1);
            this.this$0 = selectionPopup;
        }

        /**
         * Dismisses before notifying, so the listener runs with the popup already closed.
         */
        public final void handleItem(String key) {
            Intrinsics.checkNotNullParameter(key, "it");
            this.this$0.dismiss();
            this.this$0.getListener().onItemSelected(key);
        }

        @Override
        public Object invoke(Object p1) {
            this.handleItem((String) p1);
            // Returns Unit, as a Function1 with no meaningful result must.
            return Unit.INSTANCE;
        }
    }

}
