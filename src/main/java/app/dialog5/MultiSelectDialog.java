/*
 * Shows a bottom sheet of string options in a three-column grid. The user can toggle items, select
 * all or clear all, then confirm. The constructor stores the caller's lists by reference,
 * configures the window and calls bindListeners, which wires the buttons and builds the adapter.
 * Every change is made directly on selectedItems, which is the same list the adapter and the
 * confirm callback receive, so the caller's list shows the selection even before confirm. Close
 * cancels the dialog; confirm only runs the callback, which gets the dialog and can dismiss it.
 */
package app.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.adapter2.SelectButtonAdapter;
import app.binding.StyleFilterBinding;

import kotlin.Unit;

public final class MultiSelectDialog extends Dialog {
    /**
     * The full option list shown in the grid; the toggle handler casts each item to String.
     */
    public final List allItems;
    /**
     * The live selection, shared with the caller and the adapter. It must support clear, add and
     * remove, because every action edits it in place.
     */
    public final List selectedItems;
    public final StyleFilterBinding binding;
    public final Function2 onConfirmClicked;

    public MultiSelectDialog(Context context, List list, List selectedList, Function2 whenOnConfirmClicked) {
        super(context, R.style.BottomSheetDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        Intrinsics.checkNotNullParameter(whenOnConfirmClicked, "whenOnConfirmClicked");

        this.allItems = list;
        this.selectedItems = selectedList;
        this.onConfirmClicked = whenOnConfirmClicked;
        StyleFilterBinding inflate = StyleFilterBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        Window window = getWindow();
        // Feature 1 is FEATURE_NO_TITLE and has to be requested before getDecorView and
        // setContentView.
        if (window != null) {
            window.requestFeature(1);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        // Same bottom-sheet setup as the sibling dialogs: -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT, 80 is Gravity.BOTTOM, and 512 below is FLAG_LAYOUT_NO_LIMITS.
        WindowManager.LayoutParams attributes2 = window != null ? window.getAttributes() : null;
        if (attributes2 != null) {
            attributes2.width = -1;
        }
        if (attributes2 != null) {
            attributes2.height = -2;
        }
        if (attributes2 != null) {
            attributes2.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (attributes2 != null) {
            attributes2.gravity = 80;
        }
        if (window != null) {
            window.setAttributes(attributes2);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setFlags(512, 512);
        }

        setContentView(inflate.getRoot());
        bindListeners();
    }

    /**
     * Returns the live list, not a copy, so later toggles show through it.
     */
    public final List getSelectedItems() {
        return this.selectedItems;
    }

    public final void bindListeners() {
        final MultiSelectDialog multiSelectDialog = this;
        binding.close.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                multiSelectDialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.selectAll.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                // Clearing before addAll avoids duplicates. With all items a, b, c and b already
                // selected, the list ends as a, b, c rather than b, a, b, c.
                selectedItems.clear();
                List allItems = multiSelectDialog.allItems;
                List selectedItems = multiSelectDialog.selectedItems;
                selectedItems.addAll(allItems);
                // A full refresh is used here because any item's state may have changed.
                RecyclerView.Adapter adapter = multiSelectDialog.binding.list.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.clearAll.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                selectedItems.clear();
                RecyclerView.Adapter adapter = multiSelectDialog.binding.list.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                // Passes the same live list rather than a snapshot, and leaves the dialog open.
                multiSelectDialog.onConfirmClicked.invoke(multiSelectDialog, multiSelectDialog.selectedItems);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        RecyclerView list = binding.list;
        Context context = getContext();
        // Three spans matches the modulo 3 column logic in GridSpacingDecoration, so changing one
        // means changing the other.
        list.setLayoutManager(new GridLayoutManager(context, 3));

        binding.list.addItemDecoration(new GridSpacingDecoration());

        RecyclerView listView = binding.list;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        List<String> allItems = this.allItems;
        List selectedItems = this.selectedItems;

        // The toggle handler given to the adapter. It adds an unselected item or removes a
        // selected one, then refreshes only that item when the adapter is a SelectButtonAdapter.
        final class ItemToggleCallback extends Lambda implements Function1 {
            public ItemToggleCallback() {
                super(1);
            }

            public final void onItemToggled(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if(selectedItems.contains(it)) {
                    // remove(Object) drops only the first match, so an item listed twice would
                    // still read as selected after one toggle.
                    selectedItems.remove(it);
                } else {
                    selectedItems.add(it);
                }
                RecyclerView.Adapter adapter = multiSelectDialog.binding.list.getAdapter();
                SelectButtonAdapter selectButtonAdapter = adapter instanceof SelectButtonAdapter ? (SelectButtonAdapter) adapter : null;
                if (selectButtonAdapter != null) {
                    selectButtonAdapter.refreshItem(it);
                }
            }
        
            @Override
            public Object invoke(Object obj) {
                // The Kotlin Function1 entry point casts the argument to String and returns Unit.
                onItemToggled((String) obj);
                return Unit.INSTANCE;
            }
        }

        listView.setAdapter(new SelectButtonAdapter(context2, allItems, selectedItems, new ItemToggleCallback()));
    }
}
