/*
 * Keeps a RecyclerView with a LinearLayoutManager resting with one item aligned to its start edge,
 * after drags, flings and programmatic jumps. attachToRecyclerView stores the view, builds a
 * start-snapping LinearSmoothScroller and installs a scroll listener. When scrolling goes idle,
 * that listener either reports the resting item or starts a snap scroll, and snapToPosition starts
 * one on request. isSnapping, targetPosition and the isFromDrag/isFromFling flags are shared by
 * the listener, the scroller's onStop and the public methods, and the flags are cleared after each
 * stop report. attachToRecyclerView must run before any scroll method, because it first creates
 * the scroller.
 */
package ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import snap.SnapType;

public final class SnapScrollController {
    /**
     * Called with (position, isFromDrag, isFromFling) each time a stop is reported. It may be
     * null, and then stops go unreported.
     */
    public final Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> stopListener;
    public final SnapType snapType;
    /**
     * Receives every raw scroll state change, before this class runs its own snap logic.
     */
    public final Function2<? super RecyclerView, ? super Integer, Unit> scrollStateListener;

    /**
     * Set when a drag starts or by prepareSnap, and cleared after every stop report. These two
     * flags tell the stop listener what caused the stop.
     */
    public boolean isFromDrag;
    public boolean isFromFling;
    /**
     * True while a snap scroll runs. It makes the idle handler check where the scroll landed
     * instead of starting a fresh snap.
     */
    public boolean isSnapping;

    /**
     * Last scroll state seen. The value 1 (dragging) makes snapToPosition ignore requests.
     */
    public int scrollState;
    public final int defaultSpeed;

    public RecyclerView recyclerView;
    /**
     * The item the current snap aims at. It is -1 from the start of a drag until the next idle
     * handling sets it.
     */
    public int targetPosition;
    public LinearSmoothScroller smoothScroller;
    /**
     * Multiplier applied to the scroller's time per pixel, so a larger value scrolls more slowly.
     * It starts at defaultSpeed.
     */
    public int speed;


    public SnapScrollController(final SnapType snapType, final Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> stopListener, final Function2<? super RecyclerView, ? super Integer, Unit> scrollStateListener, final int defaultSpeed) {
        Intrinsics.checkNotNullParameter(snapType, "snapType");
        Intrinsics.checkNotNullParameter(scrollStateListener, "onScrollStateChanged");
        this.defaultSpeed = defaultSpeed;
        this.snapType = snapType;
        this.stopListener = stopListener;
        this.scrollStateListener = scrollStateListener;
        this.speed = defaultSpeed;
    }

    // Default-argument entry: mask bit 0 selects ROUND, bit 3 selects a speed of 20
    public SnapScrollController(SnapType snapType, Function3 stopListener, Function2 scrollStateListener, int defaultSpeed, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? SnapType.ROUND : snapType, stopListener, scrollStateListener, (mask & 8) != 0 ? 20 : defaultSpeed);
    }

    // Default-argument entry: mask bit 0 selects isFromFling = true
    public static void prepareSnap$default(SnapScrollController controller, boolean isFromFling, int mask, Object marker) {
        controller.prepareSnap((mask & 1) != 0 ? true : isFromFling);
    }

    public final Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> getStopListener() {
        return this.stopListener;
    }

    public final Function2<? super RecyclerView, ? super Integer, Unit> getScrollStateListener() {
        return this.scrollStateListener;
    }

    public final void attachToRecyclerView(final RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The view must be stored before createSmoothScroller runs, because the scroller takes its
        // Context from this field.
        this.recyclerView = view;

        this.smoothScroller = this.createSmoothScroller();

        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                Logger.INSTANCE.log("onScrollStateChanged:" + newState);


                int verticalScrollOffset;

                SnapScrollController.this.scrollState = newState;
                // The outside listener sees each new state before any snap decision is made.
                SnapScrollController.this.getScrollStateListener().invoke(recyclerView, newState);

                verticalScrollOffset = view.computeVerticalScrollOffset();
                RecyclerView.LayoutManager currentLayout = view.getLayoutManager();
                boolean isHorizontal = false;
                if (currentLayout != null) {
                    isHorizontal = currentLayout.canScrollHorizontally();
                }

                int firstVisibleItemPosition = -1;

                // State 0 is idle. The code decides whether the list already rests on an item edge
                // or needs a snap.
                if (newState == 0) {

                    Logger.INSTANCE.log("offset:" + verticalScrollOffset + "---isSnapping$:" + SnapScrollController.this.isSnapping);

                    RecyclerView.LayoutManager positionLayout = view.getLayoutManager();
                    LinearLayoutManager positionManager = positionLayout instanceof LinearLayoutManager ? (LinearLayoutManager) positionLayout : null;
                    if (positionManager != null) {
                        firstVisibleItemPosition = positionManager.findFirstVisibleItemPosition();
                    }


                    RecyclerView.LayoutManager viewLayout = view.getLayoutManager();
                    LinearLayoutManager viewManager = viewLayout instanceof LinearLayoutManager ? (LinearLayoutManager) viewLayout : null;
                    View firstView = viewManager != null ? viewManager.findViewByPosition(firstVisibleItemPosition) : null;


                    // A snap was running. It is started again if the first visible item is not the
                    // target, or if that item's Y (vertical) or X (horizontal) is not 0. A missing
                    // first view also counts as off target, since null never equals 0.0f.
                    if (SnapScrollController.this.isSnapping) {
                        if (SnapScrollController.this.targetPosition >= 0 && (firstVisibleItemPosition !=
                                SnapScrollController.this.targetPosition ||
                                (!Intrinsics.areEqual(firstView != null ? Float.valueOf(firstView.getY()) : null,
                                        0.0f) && !isHorizontal) ||
                                (!Intrinsics.areEqual(firstView != null ? Float.valueOf(firstView.getX()) : null,
                                        0.0f) && isHorizontal))) {
                            Logger.INSTANCE.log("onStop:stopPosition:" + SnapScrollController.this.targetPosition);
                            SnapScrollController.this.startSmoothScroll(SnapScrollController.this.targetPosition);
                        } else {
                            // Landed: the first visible item is adopted and snapping ends. No stop
                            // is reported from this branch.
                            Logger.INSTANCE.log("onStop:stopPosition ,no need snap:" + SnapScrollController.this.targetPosition);
                            SnapScrollController.this.targetPosition = firstVisibleItemPosition;
                            SnapScrollController.this.isSnapping = false;
                        }
                    } else {
                        if (firstView != null) {

                            float scrollPosition;
                            if (isHorizontal) {
                                // Offset of the first item from the padded start edge. It is
                                // negative when the item is partly scrolled out past that edge.
                                scrollPosition = firstView.getX() - view.getPaddingStart();
                            } else {
                                scrollPosition = firstView.getY() - view.getPaddingTop();
                            }
                            Logger.INSTANCE.log("scrollPosition:" + scrollPosition + "----:" + firstVisibleItemPosition);

                            // Already exactly aligned: the stop is reported immediately and the
                            // flags are cleared, with no scroll.
                            if (scrollPosition == 0.0f) {
                                SnapScrollController.this.targetPosition = firstVisibleItemPosition;
                                Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> stopListener1 = SnapScrollController.this.getStopListener();
                                if (stopListener1 != null) {
                                    stopListener1.invoke(firstVisibleItemPosition, SnapScrollController.this.isFromDrag, SnapScrollController.this.isFromFling);
                                }
                                SnapScrollController.this.isFromDrag = false;
                                SnapScrollController.this.isFromFling = false;
                            } else {
                                // Misaligned: snapping is marked so that the next idle state
                                // checks where the corrective scroll ended.
                                SnapScrollController.this.isSnapping = true;
                                SnapScrollController.this.targetPosition = firstVisibleItemPosition;
                                SnapScrollController.this.smoothScrollToView(firstView, firstVisibleItemPosition, scrollPosition, isHorizontal);
                            }
                        }
                    }

                } else if (newState == 1) {
                    //拖拽中
                    SnapScrollController.this.targetPosition = -1;
                    // A new drag drops any snap in progress, so the following idle state judges
                    // the rest position afresh.
                    SnapScrollController.this.isSnapping = false;
                    SnapScrollController.this.isFromDrag = true;
                }
            }
        });
    }

    public final int getTargetPosition() {
        return this.targetPosition;
    }

    public final LinearSmoothScroller createSmoothScroller() {
        View attachedView = this.recyclerView;
        Context context = attachedView != null ? attachedView.getContext() : null;

        return new LinearSmoothScroller(context) {

            @Override
            public int getVerticalSnapPreference() {
                // -1 is SNAP_TO_START, on both axes: the target item's start is aligned with the
                // list's start. This matches the zero-offset checks in the idle handler.
                return -1;
            }

            @Override
            public int getHorizontalSnapPreference() {
                return -1;
            }

            @Override
            public void onStart() {
                super.onStart();
                Logger.INSTANCE.log("onStart");
            }

            @Override
            public void onStop() {
                super.onStop();

                Logger.INSTANCE.log("onStop stopPosition:" + SnapScrollController.this.targetPosition + "--- isFromDrag:" + SnapScrollController.this.isFromDrag);
                Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> stopListener2 = SnapScrollController.this.getStopListener();
                RecyclerView attachedView = SnapScrollController.this.recyclerView;
                // Reports the target unless the list is being dragged again (state 1). The flags
                // are cleared either way, so the next stop starts clean.
                if (stopListener2 != null && (attachedView == null || attachedView.getScrollState() != 1)) {
                    stopListener2.invoke(SnapScrollController.this.targetPosition, SnapScrollController.this.isFromDrag, SnapScrollController.this.isFromFling);
                }
                SnapScrollController.this.isFromDrag = false;
                SnapScrollController.this.isFromFling = false;
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                Logger.INSTANCE.log("calculateSpeedPerPixel");
                // The base value is milliseconds per pixel. Speed 20 makes the scroll take 20
                // times as long, and speed 1 leaves it unchanged.
                return super.calculateSpeedPerPixel(displayMetrics) * SnapScrollController.this.speed;
            }


        };
    }

    /**
     * Marks the next stop report as drag-driven, with the given fling flag. Both flags stay set
     * until a stop report or the scroller's onStop clears them.
     */
    public final void prepareSnap(boolean isFromFling) {
        this.isFromDrag = true;
        this.isFromFling = isFromFling;
    }

    public final void snapToPosition(int position) {

        Logger.INSTANCE.log("snap----position :" + position);

        // Requests made during a drag are dropped, not queued.
        if (this.scrollState == 1) {
            Logger.INSTANCE.log("拖拽中，暂不处理");
        } else {

            // Negative positions are ignored entirely.
            if (position >= 0) {

                LinearLayoutManager linearManager;
                RecyclerView attachedView;

                // Position 0 scrolls at speed 1, and the next call for any other position goes back to
                // the default speed.
                if (position == 0 && this.speed != 1) {
                    // Example with defaultSpeed 20: snapToPosition(0) sets speed 1 and builds a
                    // new scroller. A later snapToPosition(3) sees 1 != 20, restores 20 and builds
                    // another.
                    this.speed = 1;
                    this.smoothScroller = this.createSmoothScroller();
                } else if (position != 0 && this.speed != this.defaultSpeed) {
                    Logger.INSTANCE.log("reset smoothScroller");
                    this.speed = this.defaultSpeed;
                    this.smoothScroller = this.createSmoothScroller();
                }

                attachedView = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = attachedView != null ? attachedView.getLayoutManager() : null;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearManager = (LinearLayoutManager) layoutManager;
                } else {
                    linearManager = null;
                }

                float scrollPosition;
                if (linearManager != null) {
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    boolean isHorizontal = linearManager.canScrollHorizontally();

                    View firstView = linearManager.findViewByPosition(firstVisibleItemPosition);
                    if (firstView != null) {

                        if (isHorizontal) {
                            scrollPosition = firstView.getX();
                        } else {
                            scrollPosition = firstView.getY();
                        }
                        Logger.INSTANCE.log("scrollPosition:" + scrollPosition + "----:" + firstVisibleItemPosition);

                        if (position == firstVisibleItemPosition && scrollPosition == 0.0f) {

                            // Already resting on the requested position: report the stop directly
                            Function3<? super Integer, ? super Boolean, ? super Boolean, Unit> stopListener2 = this.stopListener;
                            if (stopListener2 != null) {
                                stopListener2.invoke(firstVisibleItemPosition, this.isFromDrag, this.isFromFling);
                            }
                            this.isFromDrag = false;
                            this.isFromFling = false;
                            return;
                        }

                        // Snapping is marked so the idle handler re-checks the landing. Without a
                        // linear manager or a first view, the scroll below still starts, but this
                        // flag keeps its old value.
                        this.isSnapping = true;
                    }
                }
                this.startSmoothScroll(position);
            }
        }
    }

    /**
     * Picks the snap target from snapType and scrolls there. CEIL always picks the next item,
     * FLOOR keeps the current one, and any other type picks the nearer one, using half the item
     * size as the cut-off.
     */
    public final void smoothScrollToView(final View view, final int stopPosition, final float scrollPosition, final boolean isHorizontal) {
        int viewSize = isHorizontal ? view.getWidth() : view.getHeight();
        int queryPosition = stopPosition;
        LinearSmoothScroller smoothScroller2 = this.smoothScroller;
        if (smoothScroller2 == null) {
            // Throws UninitializedPropertyAccessException when attachToRecyclerView never ran. The
            // null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
            smoothScroller2 = null;
        }

        switch (this.snapType) {
            case CEIL:
                queryPosition = stopPosition + 1;
                break;
            case FLOOR:
                break;
            default:
                // Example: item height 200 and offset -120 give 120 > 100, so the next item is
                // chosen, while offset -90 keeps the current one. viewSize / 2 is integer
                // division, so height 201 also gives a threshold of 100.
                if (Math.abs(scrollPosition) > viewSize / 2) {
                    queryPosition = stopPosition + 1;
                }
                break;
        }


        smoothScroller2.setTargetPosition(queryPosition);
        LinearSmoothScroller loggedScroller = this.smoothScroller;
        if (loggedScroller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
            loggedScroller = null;
        }
        Logger.INSTANCE.log("snap----view size:" + viewSize + "---smoothScroller.targetPosition :" + loggedScroller.getTargetPosition());

        LinearSmoothScroller smoothScroller3 = this.smoothScroller;
        if (smoothScroller3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
            smoothScroller3 = null;
        }

        // The target is copied back from the scroller, so the idle handler compares against the
        // item actually requested.
        this.targetPosition = smoothScroller3.getTargetPosition();


        RecyclerView attachedView = this.recyclerView;

        // With no attached view or no layout manager, the target is still recorded, but no scroll
        // starts.
        if (attachedView != null) {
            RecyclerView.LayoutManager layoutManager = attachedView.getLayoutManager();
            if (layoutManager != null) {
                LinearSmoothScroller scroller = this.smoothScroller;
                if (scroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                    scroller = null;
                }

                layoutManager.startSmoothScroll(scroller);
            }
        }
    }

    /**
     * Points the shared scroller at position and starts it. Unlike smoothScrollToView, any
     * exception here, including one for a missing scroller, is logged instead of thrown.
     */
    public final void startSmoothScroll(final int position) {
        try {

            LinearSmoothScroller smoothScroller2 = this.smoothScroller;
            if (smoothScroller2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                smoothScroller2 = null;
            }
            smoothScroller2.setTargetPosition(position);


            LinearSmoothScroller smoothScroller3 = this.smoothScroller;
            if (smoothScroller3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                smoothScroller3 = null;
            }

            // The recorded target follows the scroller, so the idle handler checks the landing
            // against this position.
            this.targetPosition = smoothScroller3.getTargetPosition();


            RecyclerView attachedView = this.recyclerView;
            if (attachedView != null) {

                RecyclerView.LayoutManager layoutManager = attachedView.getLayoutManager();
                if (layoutManager != null) {
                    LinearSmoothScroller scroller = this.smoothScroller;
                    if (scroller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                        scroller = null;
                    }

                    layoutManager.startSmoothScroll(scroller);
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.logError(e);
        }
    }
}
