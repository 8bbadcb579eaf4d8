/*
 * Sets up ItemTouchHelper for long-press dragging of list items and passes drag events to a
 * TouchEventListener. Swipe flags are declared, but swiping is disabled and onSwiped does nothing.
 * Each move reports the adapter positions of the dragged and target holders to onItemMove, whose
 * result tells the helper whether the move happened. A change to the drag action state calls
 * onSwipeStart, and a return to idle calls onIdle.
 */
package app.bigdata;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    public final TouchEventListener touchListener;
    /**
     * Read by isLongPressDragEnabled; setting it to false stops new long-press drags.
     */
    public boolean dragEnabled;

    public SwipeTouchCallback(TouchEventListener touchEventListener) {
        Intrinsics.checkNotNullParameter(touchEventListener, "touchListener");
        this.touchListener = touchEventListener;
        this.dragEnabled = true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerview, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerview, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // In ItemTouchHelper's bit values, drag 12 is LEFT|RIGHT and swipe 3 is UP|DOWN.
        return ItemTouchHelper.Callback.makeMovementFlags(12, 3);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        return this.touchListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 0 is ItemTouchHelper's idle state and 2 is its drag state; the swipe state (1) triggers
        // neither call.
        if (actionState == 0) {
            this.touchListener.onIdle();
        } else if (actionState == 2) {
            this.touchListener.onSwipeStart();
        }
    }
}
