/*
 * Snaps a scrolling list so that a whole item sits at the start edge once scrolling stops, and
 * reports which position it settled on. The constructor builds an inner SnapHelper and attaches it
 * to this same view. The helper's scroll listener records each state change and forwards it. On
 * idle it picks a target with a floor, ceil or round rule and jumps there. It shares stopPosition,
 * isSnapping and the two drag flags across calls, and clears the drag flags after each report.
 * Snap reports reach OnSnapListener only when the adapter is a SnapAdapter, while scroll-state
 * changes are forwarded regardless.
 */
package com.garlavio.views.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SnapAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import logging.Logger;
import snap.SnapType;

/**
 * recyclerview滚动状态，代码见SCROLL_STATE_***
 * <p>
 * dragging --（手指抬起）--> settling --> idle
 * <p>
 * or
 *
 * dragging --（手指抬起）--> idle
 *
 */
public final class SnapRecyclerView extends RecyclerView {

    /**
     * Assigned after attachToRecyclerView runs, so any code reached during attachment must not
     * read this field.
     */
    public final SnapHelper snapHelper;

    /**
     * May stay null; both callbacks check it before each call, so events arriving without a
     * listener are dropped.
     */
    public OnSnapListener onSnapListener;

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        // Delegates with a defStyle of 0.
        this(context, attrs, 0);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The helper starts with ROUND as its default snap type and a speed factor of 1. Its first
        // callback receives the snapped position, the hasForceDragging flag and the forceDragging
        // flag, in that order.
        SnapHelper snapHelper = new SnapHelper(SnapType.ROUND, new Function3<Integer, Boolean, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer currentPosition, Boolean isFromDrag, Boolean isFreeze) {
                Adapter<?> adapter = getAdapter();
                SnapAdapter snapAdapter = null;
                if (adapter instanceof SnapAdapter) {
                    snapAdapter = (SnapAdapter) adapter;
                }

                if (snapAdapter != null && onSnapListener != null) {

                    // hasNext is true only when the last position differs from currentPosition plus
                    // the first position.
                    boolean hasNext = snapAdapter.getLastPosition() != currentPosition + snapAdapter.getFirstPosition();

                    // Worked case: with first position 2, last position 7 and currentPosition 5, 5
                    // + 2 equals 7, so hasNext is false.
                    onSnapListener.onSnapped(currentPosition, isFromDrag, isFreeze, hasNext);
                }
                return Unit.INSTANCE;
            }
        }, new Function2<RecyclerView, Integer, Unit>() {
            @Override
            public Unit invoke(RecyclerView recyclerView, Integer scrollState) {
                // Runs for every state change, before the helper makes its own idle decision.
                if (onSnapListener != null) {
                    onSnapListener.onScrollStateChanged(scrollState);
                }
                return Unit.INSTANCE;
            }
        },1);
        // Registers the scroll listener that drives all automatic snapping.
        snapHelper.attachToRecyclerView(this);

        this.snapHelper = snapHelper;
    }

    /**
     * 滚动并定位位置
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        // Does nothing unless the layout manager is a LinearLayoutManager.
        snapHelper.scrollToPositionWithOffset(position, offset);
    }

    public void snapToPosition(int position) {
        // Ignored while the user is dragging and for negative positions.
        snapHelper.snapToPosition(position);
    }

    public SnapHelper getSnapHelper() {
        return snapHelper;
    }

    public void setForceDragging(boolean forceDragging) {
        // Also sets hasForceDragging, so the next snap report carries isFromDrag true. Both flags
        // are cleared after that report.
        snapHelper.enableForceDragging(forceDragging);
    }

    public void setOnSnapListener(OnSnapListener onSnapListener) {
        this.onSnapListener = onSnapListener;
    }

    public void setSnapMarginEndSize(int snapMarginEndSize) {
        // Keeps automatic snaps this many items short of the last item; 0 turns the end limit off.
        snapHelper.setSnapMarginEndSize(snapMarginEndSize);
    }

    public void setSnapType(SnapType snapType) {
        // Serves as the fallback, because a non-null type from SnapAdapter.getSnapTypeAt overrides
        // it per item.
        snapHelper.setSnapType(snapType);
    }

    /**
     * isForceDragging receives the forceDragging flag, and hasNext is computed from the
     * SnapAdapter's first and last positions.
     */
    public interface OnSnapListener {
        void onSnapped(int position, boolean isFromDrag, boolean isForceDragging, boolean hasNext);

        void onScrollStateChanged(int scrollState);
    }

    /**
     * Inner, not static. Some methods read the adapter through SnapRecyclerView.this and others
     * through recyclerView, which are the same view once attached.
     */
    public final class SnapHelper{

        /**
         * Recycler view
         */
        public RecyclerView recyclerView;

        /**
         * Snap type
         */
        public SnapType snapType;


        /**
         * Stop position
         */
        public int stopPosition;


        /**
         * Smooth scroller
         */
        public LinearSmoothScroller smoothScroller;

        /**
         * Snap margin end size
         * 如果为大于0 则会设置底部留白，为position+即为结束位置
         */
        public int snapMarginEndSize;

        /**
         * Is snapping
         */
        public boolean isSnapping;

        /**
         * Snap changed callback
         */
        public final Function3<Integer, Boolean, Boolean, Unit> snapChangedCallback;

        /**
         * Scroll state changed callback
         */
        public final Function2<RecyclerView, Integer, Unit> scrollStateCallback;


        /**
         * 基础放大倍数
         */
        public final int baseSpeedFactor;

        /**
         * 放大倍数
         */
        public int speedFactor;

        /**
         * Scroll state
         */
        public int scrollState;

        /**
         * Set when a drag starts or by enableForceDragging. Reported as isFromDrag and reset after
         * each snap report.
         */
        public boolean hasForceDragging;

        /**
         * The value last passed to enableForceDragging; reset together with hasForceDragging.
         */
        public boolean forceDragging;

        /**
         * The same factor becomes both the base and the current factor. The smooth scroller is not
         * built until attachToRecyclerView.
         */
        public SnapHelper(SnapType snapType, Function3<Integer, Boolean, Boolean, Unit> snapChangedCallback, Function2<RecyclerView, Integer, Unit> scrollStateCallback, int speedFactor) {
            super();
            this.snapType = snapType;
            this.snapChangedCallback = snapChangedCallback;
            this.scrollStateCallback = scrollStateCallback;
            this.baseSpeedFactor = speedFactor;
            this.speedFactor = speedFactor;
        }

        public void attachToRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Must follow the recyclerView assignment, because createSmoothScroller takes its
            // Context from that field.
            smoothScroller = createSmoothScroller();
            //绑定捕捉效果
            LayoutManager layoutManager = SnapRecyclerView.this.getLayoutManager();
            if (layoutManager != null && smoothScroller.getTargetPosition() != RecyclerView.NO_POSITION){
                layoutManager.startSmoothScroll(smoothScroller);
            }

            SnapRecyclerView snapRecyclerView = SnapRecyclerView.this;

            // On idle, a pending snap is verified first; otherwise the first visible item is
            // snapped or, if already aligned, reported. A drag cancels any pending snap.
            recyclerView.addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    Logger.INSTANCE.log("onScrollStateChanged:"+newState);
                    scrollState = newState;
                    // Forwarded before the idle logic runs, so listeners see the raw state even
                    // when a snap follows.
                    getOnScrollStateChanged().invoke(recyclerView, newState);

                    // Used only for logging.
                    int scrollY = recyclerView.computeVerticalScrollOffset();
                    LayoutManager layoutManager = recyclerView.getLayoutManager();
                    boolean canScrollHorizontally = false;
                    if (layoutManager != null) {
                        canScrollHorizontally = layoutManager.canScrollHorizontally();
                    }

                    switch (newState){
                        case SCROLL_STATE_IDLE:
                            Logger.INSTANCE.log("offset:"+scrollY+"---isSnapping$:"+isSnapping);
                            // Stays -1, with firstView null, when the layout manager is not a
                            // LinearLayoutManager.
                            int firstVisiblePosition = -1;
                            LayoutManager manager = recyclerView.getLayoutManager();
                            if (manager instanceof LinearLayoutManager){
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                            }
                            LayoutManager manager1 = recyclerView.getLayoutManager();
                            View firstView = null;
                            if (manager1 instanceof LinearLayoutManager){
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager1;
                                firstView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
                            }

                            // An idle that follows a requested snap only checks the result and
                            // never picks a new target, hence the early return.
                            if (isSnapping) {
                                // Retries when a target exists and either the first visible
                                // position differs from it, or the first view is missing or not at
                                // 0 on the scrolling axis (Y when vertical, X when horizontal).
                                // Example: with stopPosition 4 and first visible 3, position 4 is
                                // requested again.
                                if (stopPosition >= 0 && (firstVisiblePosition != stopPosition || !(firstView != null && firstView.getY() == 0.0f) && !canScrollHorizontally || !(firstView != null && firstView.getX() == 0.0f) && canScrollHorizontally)) {
                                    Logger.INSTANCE.log("onStop:" + "stopPosition:" + stopPosition);
                                    startSmoothScroll(stopPosition);
                                } else {
                                    // Aligned, so the snap is over and the next idle picks a fresh
                                    // target.
                                    isSnapping = false;
                                }
                                return;
                            }
                            if (firstView == null) {
                                return;
                            }
                            // Offset of the first item from the padded start edge; negative when
                            // partly scrolled off. Example: paddingTop 16 and a view Y of 6 give
                            // -10.
                            float firstScrollPosition = canScrollHorizontally ? firstView.getX() - (float) recyclerView.getPaddingStart() : firstView.getY() - (float) recyclerView.getPaddingTop();

                            Logger.INSTANCE.log("scrollPosition:" + firstScrollPosition + "----:" + firstVisiblePosition);
                            Adapter<?> recyclerViewAdapter = snapRecyclerView.getAdapter();

                            if (recyclerViewAdapter  == null) {
                                return;
                            }

                            int itemCount = recyclerViewAdapter.getItemCount();

                            // Near the end of the list, the target is pulled back to
                            // snapMarginEndSize before the last item. With 10 items and a margin
                            // of 3, a first item at 7 snaps toward 6.
                            if (firstVisiblePosition + snapMarginEndSize > itemCount - 1) {
                                //触发限制滚动距离
                                Logger.INSTANCE.log("触发限制滚动距离：" + "itemCount:" + itemCount + "---firstItem:" + firstVisiblePosition);
                                // snapToViewWithType may still add one for CEIL or ROUND. With 10
                                // items and a margin of 3, target 6 becomes 7 under CEIL; 7 is
                                // below the last index 9, so 7 stays.
                                isSnapping = true;
                                snapToViewWithType(firstView, itemCount - 1 - snapMarginEndSize, firstScrollPosition, canScrollHorizontally);
                                return;
                            }

                            //已经-滚动到0
                            if (firstScrollPosition != 0.0f) {

                                // The item is partly scrolled off, so the next idle must confirm
                                // the snap landed.
                                isSnapping = true;
                                snapToViewWithType(firstView, firstVisiblePosition, firstScrollPosition, canScrollHorizontally);

                            } else {

                                // Offset is already 0, so the position is reported without
                                // scrolling.
                                Function3<Integer, Boolean, Boolean, Unit> onSnapChanged = getOnSnapChanged();

                                if (onSnapChanged != null) {
                                    //确定位置，回调
                                    onSnapChanged.invoke(firstVisiblePosition,hasForceDragging,forceDragging);
                                }

                                // Cleared so a later programmatic snap does not report itself as
                                // coming from a drag.
                                hasForceDragging = false;
                                forceDragging = false;
                            }

                            break;

                        case SCROLL_STATE_DRAGGING:
                            //拖拽中
                            stopPosition = -1;
                            isSnapping = false;
                            // Marks the next snap report as coming from a drag.
                            hasForceDragging = true;
                            break;

                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Scroll to position with offset
         */
        public void scrollToPositionWithOffset(int position, int offset) {
            // Jumps without animation. No-op when not attached or when the layout manager is not
            // linear.
            Logger.INSTANCE.log("scrollToPositionWithOffset:" + position + "---offset:" + offset);

            LayoutManager layoutManager = null;
            if (recyclerView != null){
                layoutManager = recyclerView.getLayoutManager();
            }

            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager){
                linearLayoutManager = (LinearLayoutManager)layoutManager;
            }
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(position, offset);
            }
        }

        public void enableForceDragging(boolean forceDragging) {
            this.hasForceDragging = true;
            this.forceDragging = forceDragging;
        }

        /**
         * Set snap margin end size
         */
        public void setSnapMarginEndSize(int size) {
            snapMarginEndSize = size;
        }

        /**
         * Set snap type
         */
        public void setSnapType(SnapType snapType) {
            this.snapType = snapType;
        }

        /**
         * Snap to position
         */
        public void snapToPosition(int position) {

            Logger.INSTANCE.log("snap to position:" + position);

            // scrollState is the last state recorded by the scroll listener; requests made during
            // a drag are dropped, not queued.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING){
                //拖拽中
                Logger.INSTANCE.log("拖拽中，暂不处理");
                return;
            }

            // Negative positions, including NO_POSITION, are ignored.
            if (position < 0){
                return;
            }

            // 如果 position == 0 修改速度比例因子
            if (position == 0 && speedFactor != 1) {
                // Position 0 uses factor 1, the scroller's default speed. The else branch restores
                // the base factor once the previous target was 0. With a base factor of 1, as this
                // view passes, neither branch changes anything.
                speedFactor = 1;
                smoothScroller = createSmoothScroller();
            } else if (stopPosition == 0 && speedFactor != baseSpeedFactor) {
                //否则，恢复 speedFactor
                Logger.INSTANCE.log("reset smoothScroller");
                speedFactor = baseSpeedFactor;
                smoothScroller = createSmoothScroller();
            }

            LayoutManager layoutManager = null;
            if (recyclerView != null){
                layoutManager = recyclerView.getLayoutManager();
            }

            LinearLayoutManager linearLayoutManager = null;
            if (layoutManager instanceof LinearLayoutManager){
                linearLayoutManager = (LinearLayoutManager)layoutManager;
            }
            if (linearLayoutManager != null){
                // Unlike the idle handler, the check below uses the raw X or Y, without
                // subtracting padding.
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                boolean canScrollHorizontally = linearLayoutManager.canScrollHorizontally();

                View firstView = linearLayoutManager.findViewByPosition(firstVisiblePosition);

                if (firstView != null){
                    float firstScrollPosition = canScrollHorizontally ? firstView.getX() : firstView.getY();

                    Logger.INSTANCE.log("scrollPosition:" + firstScrollPosition + "----:" + firstVisiblePosition);

                    //为0代表滚动到位置
                    if (position == firstVisiblePosition && firstScrollPosition == 0.0f) {

                        // Already at the requested position with zero offset, so the position is
                        // reported at once and nothing scrolls.
                        Function3<Integer, Boolean, Boolean, Unit> onSnapChanged = snapChangedCallback;

                        if (onSnapChanged != null) {
                            //确定位置，回调
                            onSnapChanged.invoke(firstVisiblePosition,hasForceDragging,forceDragging);
                        }

                        hasForceDragging = false;
                        forceDragging = false;

                        return;
                    } else {
                        // Makes the following idle verify that the scroll ended on the target.
                        isSnapping = true;
                    }
                }
            }
            // Also reached when the layout manager is not linear or the first view is missing;
            // isSnapping is then left unchanged.
            startSmoothScroll(position);
        }

        /**
         * Snap to view with type
         */
        public void snapToViewWithType(View view, int position, float scrollPosition, boolean canScrollHorizontally) {
            // Item size along the scrolling axis; the ROUND rule compares against half of it.
            int viewLength = canScrollHorizontally ? view.getWidth() : view.getHeight();


            Adapter<?> adapter = null;
            if (recyclerView != null){
                adapter = recyclerView.getAdapter();
            }
            SnapAdapter snapAdapter = null;
            if (adapter instanceof SnapAdapter){
                snapAdapter = (SnapAdapter) adapter;
            }

            SnapType snapType;

            // A per-item type from SnapAdapter wins; null falls back to the helper's default.
            if (snapAdapter != null){
                snapType = snapAdapter.getSnapTypeAt(position);
                if (snapType == null){
                    snapType = this.snapType;
                }
            } else {
                snapType = this.snapType;
            }


            switch (snapType){
                case CEIL:
                    // CEIL always moves to the next item, whatever the offset.
                    position++;
                    break;
                case FLOOR:
                    break;
                case ROUND:
                default:
                    // ROUND moves on when more than half the item is hidden. Example: height 200
                    // and offset -120 give 120 > 100, so the next item is chosen. The halving is
                    // integer division, so 201 also halves to 100.
                    if (Math.abs(scrollPosition) > viewLength / 2) {
                        position++;
                    }
                    break;
            }
            Logger.INSTANCE.log("snap ：" + position);

            // Runs only with a positive margin. A target at or past the last index is pulled back
            // by the margin.
            if (snapMarginEndSize > 0) {

                int itemCount = 0;

                if (recyclerView != null) {
                    RecyclerView.Adapter<?> adapter1 = recyclerView.getAdapter();
                    if (adapter1 != null) {
                        itemCount = adapter1.getItemCount();
                    }
                }

                // An empty adapter cancels the snap entirely; nothing scrolls and nothing is
                // reported.
                if (itemCount == 0) return;

                int last = itemCount - 1;

                if (position >= last) {

                    // Example: 10 items and a margin of 2 turn target 9 into 7.
                    int temp = last - snapMarginEndSize;

                    position = temp;
                }
            }

            startSmoothScroll(position);
        }

        /**
         * Start smooth scroll
         */
        public void startSmoothScroll(int position) {
            Logger.INSTANCE.log("snapToPosition:" + position);
            // stopPosition is read back from the scroller, so it holds whatever target the
            // scroller accepted.
            smoothScroller.setTargetPosition(position);
            stopPosition = smoothScroller.getTargetPosition();

            Adapter<?> adapter = SnapRecyclerView.this.getAdapter();
            SnapAdapter snapAdapter = null;
            if (adapter instanceof SnapAdapter){
                snapAdapter = (SnapAdapter) adapter;
            }

            // Call scrollToPositionWithOffset to set the offset
            scrollToPositionWithOffset(position, snapAdapter != null ? snapAdapter.getSnapOffset():0);

            // Reports the target immediately after the jump, with the current drag flags, and then
            // clears them.
            Function3<Integer, Boolean, Boolean, Unit> onSnapChanged = snapChangedCallback;
            if (onSnapChanged != null) {
                //确定位置，回调
                onSnapChanged.invoke(stopPosition,hasForceDragging,forceDragging);
            }

            hasForceDragging = false;
            forceDragging = false;
        }

        /**
         * Create smooth scroller
         */
        public LinearSmoothScroller createSmoothScroller() {

            // Null until attached; attachToRecyclerView sets recyclerView first so a real Context
            // is used.
            Context context = recyclerView != null ? recyclerView.getContext() : null;

            // Aligns the target item's top with the list's start edge in vertical lists. The
            // horizontal preference is left at the library default.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(context){
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                protected void onStart() {
                    super.onStart();

                    Logger.INSTANCE.log("onStart");
                }

                @Override
                protected void onStop() {
                    // When the scroller stops, it reports stopPosition with the current drag flags
                    // and clears them, like the other report paths.
                    super.onStop();

                    Logger.INSTANCE.log("onStop" + " stopPosition:" + stopPosition + "--- isFromDrag:" + hasForceDragging);

                    Function3<Integer, Boolean, Boolean, Unit> onSnapChanged = getOnSnapChanged();

                    if (onSnapChanged != null) {
                        //确定位置，回调
                        onSnapChanged.invoke(stopPosition,hasForceDragging,forceDragging);
                    }

                    hasForceDragging = false;
                    forceDragging = false;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    //调整线性比例因子，可用来控制滚动速度的快慢
                    Logger.INSTANCE.log("calculateSpeedPerPixel");
                    // The factor scales the time per pixel, so 2 halves the speed and 1 keeps the
                    // default.
                    return super.calculateSpeedPerPixel(displayMetrics) * speedFactor;
                }
            };

            return linearSmoothScroller;
        }

        public Function3<Integer, Boolean, Boolean, Unit> getOnSnapChanged() {
            return snapChangedCallback;
        }

        public Function2<RecyclerView, Integer, Unit> getOnScrollStateChanged() {
            return scrollStateCallback;
        }

    }
}
