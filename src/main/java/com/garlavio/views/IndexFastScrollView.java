/*
 * Adds a fast-scroll thumb (fastView) with a label bubble (tipsView) to a vertical RecyclerView
 * that uses a LinearLayoutManager. Two paths drive it: when the list scrolls,
 * syncProgressWithLayout turns the first visible row into a progress value from 0 to 1 and moves
 * the thumb; when the user drags the thumb, onTouchEvent and dragToY turn the finger movement into
 * progress and scroll the list to the matching row. Both paths go through setThumbProgress and
 * updateTipsForPosition, and they share scrolledY, lastTouchY and maxHeight. The active flag keeps
 * the list path from moving the thumb during a drag. A main-looper Handler fades the view two
 * seconds after scrolling stops or the thumb is released, and that message is removed when a drag
 * starts or the thumb is pressed.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.Pair;

import logging.Logger;

public final class IndexFastScrollView extends ConstraintLayout {

    /**
     * Label bubble held to the thumb's start side; its text comes from the pair whose index range
     * holds the current row.
     */
    public final YYButton tipsView;

    public final YYFrameLayout fastView;
    public RecyclerView listView;
    /**
     * Starts as "" so that setTipsText calls setText only when the label actually changes.
     */
    public String currentTipsText;
    /**
     * Thumb top offset in pixels, kept within 0..maxHeight by dragToY and setThumbProgress.
     */
    public float scrolledY;
    /**
     * Y of the last handled touch in this view's coordinates; dragToY measures each move from it.
     */
    public float lastTouchY;

    /**
     * Length of the thumb's travel, which is this view's height minus the thumb's height; drag and
     * sync do nothing while it is 0.
     */
    public float maxHeight;

    /**
     * True from a DOWN on the thumb until UP or CANCEL; while set, list scroll callbacks leave the
     * thumb alone.
     */
    public boolean active;

    public Handler mHandler;
    /**
     * Each entry is Pair(label String, Pair(start, end)), and both index ends are inclusive.
     */
    public List<Pair> pairs;

    public IndexFastScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public static final void onRecyclerScrolled(IndexFastScrollView indexFastScrollView, RecyclerView recyclerView) {
        indexFastScrollView.syncProgressWithLayout(recyclerView);
    }

    /**
     * Keeps the list for scrollListToProgress and touch handling, and registers the listener that
     * shows, hides and syncs the scroller.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        this.listView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.Companion.log("onScrollStateChanged " + newState);
                // SETTLING gets no action, so the fade is only scheduled once the list is fully
                // IDLE.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Handler mHandler = IndexFastScrollView.this.getMHandler();
                        if (mHandler == null) {
                            return;
                        }
                        // Message 1111 is the one the constructor's handler answers by fading the
                        // view and its tip.
                        mHandler.sendEmptyMessageDelayed(1111, 2000);
                        return;
                    }
                    return;
                }
                // The scroller appears only when the content can scroll in at least one direction,
                // so a short list never shows it.
                if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
                    Handler handler = IndexFastScrollView.this.getMHandler();
                    if (handler != null) {
                        handler.removeMessages(1111);
                    }
                    if (IndexFastScrollView.this.getVisibility() == VISIBLE) {
                        return;
                    }
                    ViewUtils.fade(IndexFastScrollView.this.getTipsView());
                    IndexFastScrollView.this.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A drag calls scrollToPositionWithOffset, which fires onScrolled; skipping sync
                // while active stops that from moving the thumb back under the finger.
                if (IndexFastScrollView.this.isActive()) {
                    return;
                }
                IndexFastScrollView.onRecyclerScrolled(IndexFastScrollView.this, recyclerView);
            }
        });
    }

    /**
     * Example: maxHeight 400, scrolledY 100, lastTouchY 50 and y 80 give a thumb at 130 and
     * progress 0.325.
     */
    public final void dragToY(float y) {
        if (lastTouchY == y) {
            return;
        }
        float maxY = this.maxHeight;
        if (maxY > 0.0f) {
            float clamp = RangesKt.coerceIn((this.scrolledY + y) - lastTouchY, 0.0f, maxY);
            this.scrolledY = clamp;
            lastTouchY = y;
            float progress = RangesKt.coerceIn(clamp / this.maxHeight, 0.0f, 1.0f);
            setThumbProgress(progress);
            // setThumbProgress has just set lastTouchY to the thumb top, so the finger position is
            // stored again here; otherwise the next move would be measured from the wrong origin.
            this.lastTouchY = y;
            scrollListToProgress(progress);
        }
    }

    public final void scrollListToProgress(float progress) {
        LinearLayoutManager linearLayoutManager;
        RecyclerView recyclerView = this.listView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        // Truncates toward the first row, so with 101 items a progress of 0.325 gives 100 × 0.325
        // = 32.5, which becomes row 32, and only progress 1 reaches the last row.
        int position = (int) ((itemCount - 1) * RangesKt.coerceIn(progress, 0.0f, 1.0f));
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
        updateTipsForPosition(position);
    }

    /**
     * The tip and the thumb get the same Y, and the tip's constraints keep it beside the thumb.
     */
    public final void setThumbProgress(float progress) {
        float clamp = RangesKt.coerceIn(progress, 0.0f, 1.0f);
        float thumbY = this.maxHeight * clamp;
        this.scrolledY = thumbY;
        this.tipsView.setY(thumbY);
        this.fastView.setY(this.scrolledY);
        this.lastTouchY = this.scrolledY;
    }

    public final void syncProgressWithLayout(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager;
        if (this.maxHeight <= 0.0f) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View findViewByPosition = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);
        if (findViewByPosition == null) {
            return;
        }
        // Example: first visible row 10 with top −30 and height 60 gives 10 + 0.5 = 10.5, and with
        // 21 items 10.5 / 20 sets progress to 0.525; a single item is pinned to 0 so that there is
        // no division by zero.
        int itemHeight = RangesKt.coerceAtLeast(findViewByPosition.getHeight(), 1);
        float scrolledOffset = -findViewByPosition.getTop();
        // Progress is the first visible position plus the fraction of it already scrolled away.
        setThumbProgress(itemCount == 1 ? 0.0f : RangesKt.coerceIn((findFirstVisibleItemPosition + (scrolledOffset / itemHeight)) / (itemCount - 1), 0.0f, 1.0f));
        updateTipsForPosition(findFirstVisibleItemPosition);
    }

    /**
     * The first pair in list order whose inclusive range holds num wins; a null list or no match
     * leaves the current label as it is.
     */
    public final void updateTipsForPosition(int num) {
        Object obj;
        List<Pair> list = this.pairs;
        if (list == null) {
            return;
        }
        Iterator<Pair> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Pair range = (Pair) ((Pair) obj).getSecond();
            int start = ((Number) range.getFirst()).intValue();
            int end = ((Number) range.getSecond()).intValue();
            int position = num;
            if (position >= start && position <= end) {
                break;
            }
        }
        Pair match = (Pair) obj;
        if (match != null) {
            setTipsText((String) match.getFirst());
        }
    }

    public final String getCurrentTipsText() {
        return this.currentTipsText;
    }

    public final YYFrameLayout getFastView() {
        return this.fastView;
    }

    public final float getLastTouchY() {
        return this.lastTouchY;
    }

    public final RecyclerView getListView() {
        return this.listView;
    }

    public final Handler getMHandler() {
        return this.mHandler;
    }

    public final float getMaxHeightPx() {
        return this.maxHeight;
    }

    public final float getScrolledY() {
        return this.scrolledY;
    }

    public final YYButton getTipsView() {
        return this.tipsView;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.mHandler = null;
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The thumb's measured height is read at this point, so with a height of 500 and a thumb
        // of 120 the track becomes 380; a negative result is clamped to 0.
        this.maxHeight = RangesKt.coerceAtLeast(height - this.fastView.getMeasuredHeight(), 0);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    // Moves that do not start on the thumb are passed on unchanged.
                    if (this.active) {
                        dragToY(motionEvent.getY());
                    }
                    return super.onTouchEvent(motionEvent);
                }
                // UP and CANCEL both fall through to the release block below.
                if (action != MotionEvent.ACTION_CANCEL) {
                    return super.onTouchEvent(motionEvent);
                }
            }
            // Release gives interception back to the parent, applies the last finger position and
            // schedules the same two-second fade as an idle list.
            if (this.active) {
                getParent().requestDisallowInterceptTouchEvent(false);
                this.active = false;
                dragToY(motionEvent.getY());
                ViewUtils.fade(this.tipsView);
                Handler releaseHandler = this.mHandler;
                if (releaseHandler != null) {
                    releaseHandler.sendEmptyMessageDelayed(1111, 2000L);
                    return true;
                }
                return true;
            }
        } else {
            boolean insideThumb = false;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Horizontally the hit area is widened by this view's own start and end margins, which
            // gives the thin 16dp thumb a larger target; vertically only the thumb's exact bounds
            // count.
            if (motionEvent.getX() >= (this.fastView.getX() - ((layoutParams instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0)) && motionEvent.getX() <= this.fastView.getX() + ((layoutParams instanceof ViewGroup.MarginLayoutParams) ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd() : 0) + this.fastView.getWidth()) {
                if (motionEvent.getY() >= this.fastView.getY() && motionEvent.getY() <= this.fastView.getY() + this.fastView.getHeight()) {
                    insideThumb = true;
                }
                if (insideThumb) {
                    RecyclerView recyclerView = this.listView;
                    if (recyclerView != null) {
                        // Stops any fling so that list scrolling does not compete with the drag
                        // that starts here.
                        recyclerView.stopScroll();
                    }
                    this.active = true;
                    // Keeps the parent, such as a scrolling container, from taking over the
                    // gesture while the thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    this.lastTouchY = motionEvent.getY();
                    this.tipsView.setVisibility(VISIBLE);
                    Handler pressHandler = this.mHandler;
                    if (pressHandler != null) {
                        pressHandler.removeMessages(1111);
                    }
                    // Consuming DOWN is what gets the later MOVE and UP events sent to this view.
                    return true;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setCurrentTipsText(String text) {
        this.currentTipsText = text;
    }

    public final void setLastTouchY(float y) {
        this.lastTouchY = y;
    }

    public final void setListView(RecyclerView recyclerView) {
        this.listView = recyclerView;
    }

    public final void setMHandler(Handler handler) {
        this.mHandler = handler;
    }

    public final void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setOnMoveProgressListener(OnMoveProgressListener onMoveProgressListener) {
        // The listener is not kept.
    }

    public final void setPairs(List<Pair> list) {
        this.pairs = list;
    }

    public final void setScrolledY(float y) {
        this.scrolledY = y;
    }

    public final void setTipsText(String text) {
        if (!Intrinsics.areEqual(text, this.currentTipsText)) {
            this.tipsView.setText(text);
            this.currentTipsText = text;
        }
    }

    public IndexFastScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tipsView = new YYButton(context);
        this.fastView = new YYFrameLayout(context);
        this.currentTipsText = "";
        // A generated id is needed because the tip's constraints refer to the thumb by id.
        this.fastView.setId(View.generateViewId());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(40));
        // Constraint value 0 is the parent, so before any setY call the thumb sits vertically
        // centred.
        layoutParams.bottomToBottom = 0;
        layoutParams.topToTop = 0;
        addView(this.fastView, layoutParams);
        ViewStyler.setCornerRadius(this.fastView, DimensionUtilsKt.dpToPx(8));
        ViewStyler.setBackgroundColor(this.fastView, ContextCompat.getColor(context, R.color.text_1));
        ViewStyler.setStrokeColor(this.fastView, ContextCompat.getColor(context, R.color.text_1));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_scroll);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        this.fastView.addView(imageView, imageParams);
        // Neither child is clickable, so touches go through to this view's onTouchEvent.
        this.tipsView.setClickable(false);
        this.fastView.setClickable(false);
        this.tipsView.setTextSize(16.0f);
        this.tipsView.setTextColor(ContextCompat.getColor(context, R.color.text_10));
        this.tipsView.setYYRadius(DimensionUtilsKt.dpToPx(20));
        this.tipsView.setTypeface(Typeface.DEFAULT_BOLD);
        this.tipsView.setGravity(Gravity.CENTER);
        this.tipsView.setYYBackgroundNormalColor(ContextCompat.getColor(context, R.color.text_1));
        this.tipsView.setMinWidth(DimensionUtilsKt.dpToPx(150));
        this.tipsView.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(0), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(0));
        ConstraintLayout.LayoutParams tipsParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DimensionUtilsKt.dpToPx(40));
        tipsParams.endToStart = this.fastView.getId();
        tipsParams.setMarginEnd(DimensionUtilsKt.dpToPx(8));
        tipsParams.topToTop = this.fastView.getId();
        addView(this.tipsView, tipsParams);
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Hides the scroller and its tip once scrolling has been idle for a while.
                if (message.what == 1111) {
                    ViewUtils.fade(IndexFastScrollView.this);
                    ViewUtils.fade(IndexFastScrollView.this.getTipsView());
                }
            }
        };
    }

    public interface OnMoveProgressListener {
    }

    /**
     * Bit 2 of mask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0; the
     * two-argument constructor passes mask 4.
     */
    public IndexFastScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
