/*
 * Renders a seek bar as a 270-degree arc with a progress arc and a thumb, and lets touch, keys and
 * accessibility actions change an integer progress from 0 to max. onTouchEvent starts a drag only
 * when the press lands on the thumb or near the arc, and keeps the drag in dragState. It feeds
 * every move sample through updateProgressFromTouch, which turns the touch angle into a value
 * through DialMath. Touch, key, accessibility and setter changes all go through
 * setProgressInternal, which clamps, redraws, notifies the ProgressListener and sends an
 * accessibility event. stopTracking ends a drag and also runs on detach, disable, restore and
 * thumb replacement.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.garlavio.doriff.R;

import app.di.StyleableIds;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

public final class ArcSeekBar extends View {

    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final RectF arcRect;
    public final PointF thumbCenter;
    /**
     * Extra slack in pixels added to both the thumb hit area and the arc band when deciding
     * whether a press starts a drag.
     */
    public final float touchTolerance;
    /**
     * Distance from the press point beyond which the gesture counts as moved, which suppresses the
     * click on release.
     */
    public final int touchSlop;
    public Drawable thumbDrawable;
    public float thumbHeight;
    /**
     * Non-null only while a drag is active; every touch path and stopTracking test it to know
     * whether a gesture is being tracked.
     */
    public DialMath.AngleTracker dragState;
    public int maxProgress;
    public int progress;
    public float thumbRadius;
    public float thumbWidth;
    /**
     * Id of the finger that started the drag; MOVE and UP look it up by id because pointer indices
     * shift as other fingers come and go.
     */
    public int activePointerId;
    /**
     * Press position, used only to measure how far the finger has travelled for the moved flag.
     */
    public float downX;
    public float downY;
    public boolean moved;
    public float lineWidth;
    public ProgressListener listener;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 轨道、进度和滑块三支画笔。
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
        thumbCenter = new PointF();
        touchTolerance = getResources().getDimension(R.dimen.arc_seekbar_touch_tolerance);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        lineWidth = getResources().getDimension(R.dimen.arc_seekbar_line_width);
        thumbRadius = getResources().getDimension(R.dimen.arc_seekbar_thumb_radius);
        maxProgress = 100;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        // Styled values override the defaults and are clamped: max to at least 1, progress into
        // 0..max, widths and radius to at least 0. The thumb drawable is set last so its fallback
        // size uses the final thumbRadius.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ArcSeekBar, defStyleAttr, 0);
        try {
            maxProgress = RangesKt.coerceAtLeast(a.getInt(0, 100), 1);
            progress = RangesKt.coerceIn(a.getInt(3, 0), 0, maxProgress);
            lineWidth = RangesKt.coerceAtLeast(a.getDimension(2, lineWidth), 0f);
            thumbRadius = RangesKt.coerceAtLeast(a.getDimension(7, thumbRadius), 0f);
            trackPaint.setColor(a.getColor(1, context.getColor(R.color.navigation)));
            progressPaint.setColor(a.getColor(4, context.getColor(R.color.theme1_new)));
            thumbPaint.setColor(a.getColor(5, context.getColor(R.color.text_1)));
            setThumbDrawable(a.getDrawable(6));
        } finally {
            a.recycle();
        }
        // Stroke widths are applied after the try block so both paints get the final, possibly
        // styled, lineWidth.
        trackPaint.setStrokeWidth(lineWidth);
        progressPaint.setStrokeWidth(lineWidth);
        // Focusable so keys can step the value, clickable so a tap without movement reaches
        // performClick.
        setFocusable(true);
        setClickable(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Recomputed on every draw and touch from the current size and padding, so it follows layout
     * changes without caching. Example: lineWidth 8 and a circular thumb of radius 10 give an
     * inset of max(4, 10) + 1 = 11 pixels.
     */
    public final DialMath.Bounds getArcGeometry() {
        // 滑块位于轨道中心线上，因此边距需要同时覆盖轨道与滑块尺寸。
        float inset = Math.max(lineWidth / 2f, getThumbExtent()) + 1f;
        // 计算视图的圆弧几何形状
        return DialMath.INSTANCE.computeBounds(
                getWidth(),
                getHeight(),
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom(),
                inset);
    }

    /**
     * Called for each MOVE sample and once more on UP.
     */
    public final void updateProgressFromTouch(float x, float y) {
        // 仅在触摸拖动开始后更新进度。
        if (dragState == null) {
            return;
        }
        // 跟踪拖动距离
        if ((float) Math.hypot(x - downX, y - downY) > touchSlop) {
            moved = true;
        }
        DialMath.Bounds bounds = getArcGeometry();
        // Points within half the radius of the center are ignored, since tiny movements there
        // swing the angle widely; progress stays where it was.
        boolean insideInnerHole = (float) Math.hypot(x - bounds.getCenterX(), y - bounds.getCenterY()) < bounds.getRadius() / 2f;
        if (insideInnerHole) {
            return;
        }
        // The raw angle passes through dragState.track, which was seeded at press time with the
        // start and press angles, before valueFromAngle turns it into a progress value reported as
        // fromUser.
        float angle = dragState.track(angleAt(x, y, bounds));
        // 计算并设置内部进度
        setProgressInternal(DialMath.INSTANCE.valueFromAngle(angle, getMax()), true);
    }

    /**
     * atan2 works in screen space where y grows downward; the result is converted to degrees and
     * normalized by DialMath, and onTouchEvent compares it against 270 and against 270 * progress
     * / max.
     */
    public final float angleAt(float x, float y, DialMath.Bounds bounds) {
        // 将屏幕触摸点转换为圆弧角度。
        return DialMath.INSTANCE.normalizeAngle((float) Math.toDegrees(Math.atan2(
                y - bounds.getCenterY(),
                x - bounds.getCenterX())));
    }

    /**
     * Clears the drag state and pointer, releases the pressed state and the parent's interception
     * block, then calls onStopTrackingTouch. The early return means repeated calls notify the
     * listener at most once per drag.
     */
    public final void stopTracking() {
        if (dragState == null) {
            return;
        }
        dragState = null;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        ProgressListener listener = this.listener;
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    /**
     * Passes the view's drawable state, such as pressed from touch handling, to a stateful thumb
     * and redraws only when setState reports that the thumb changed.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable thumb = thumbDrawable;
        if (thumb != null && thumb.isStateful()) {
            if (thumb.setState(getDrawableState())) {
                invalidate();
            }
        }
    }

    /**
     * Writes into the shared thumbCenter field and returns it, so every caller gets the same
     * PointF and must read it before the next call.
     */
    public final PointF getThumbCenter(DialMath.Bounds bounds) {
        // 将进度角度转换为笛卡尔滑块中心。
        double angle = Math.toRadians(DialMath.INSTANCE.angleFromValue(getProgress(), getMax()));
        thumbCenter.set(
                bounds.getCenterX() + bounds.getRadius() * (float) Math.cos(angle),
                bounds.getCenterY() + bounds.getRadius() * (float) Math.sin(angle));
        return thumbCenter;
    }

    /**
     * Distance the thumb reaches from the arc line: thumbRadius for the drawn circle, or half the
     * larger side of the drawable, e.g. 12 for a 24x16 drawable.
     */
    public final float getThumbExtent() {
        return thumbDrawable == null ? thumbRadius : Math.max(thumbWidth, thumbHeight) / 2f;
    }

    /**
     * Clamps to 0..max; only a real change redraws, calls the listener and sends
     * TYPE_VIEW_SELECTED. Setting 150 while already at max 100 returns false with no callbacks.
     */
    public final boolean setProgressInternal(int newProgress, boolean fromUser) {
        int clamped = RangesKt.coerceIn(newProgress, 0, maxProgress);
        if (progress == clamped) {
            return false;
        }
        progress = clamped;
        invalidate();
        ProgressListener listener = this.listener;
        if (listener != null) {
            listener.onProgressChanged(this, clamped, fromUser);
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        return true;
    }

    /**
     * Steps by one twentieth of max, at least 1: max 100 steps by 5, and max 10 steps by 1 because
     * 10 / 20 is 0. The sum is held in a long so adding the step cannot overflow int before
     * clamping to 0..max.
     */
    public final boolean stepProgress(boolean forward) {
        int step = RangesKt.coerceAtLeast(getMax() / 20, 1);
        long next = (long) getProgress() + (forward ? step : -step);
        return setProgressInternal((int) RangesKt.coerceIn(next, 0L, getMax()), true);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.jumpToCurrentState();
        }
    }

    /**
     * The thumb counts as visible only while the view is shown and its window is visible; the
     * visibility callbacks below apply the same rule.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setVisible(isShown() && getWindowVisibility() == VISIBLE, false);
        }
    }

    /**
     * Stops any drag before detaching so the listener still receives onStopTrackingTouch, then
     * hides the thumb and drops its scheduled callbacks.
     */
    @Override
    public void onDetachedFromWindow() {
        stopTracking();
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setVisible(false, false);
            unscheduleDrawable(thumb);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        DialMath.Bounds bounds = getArcGeometry();
        // Nothing is drawn when the computed radius is zero or negative.
        if (bounds.getRadius() <= 0f) {
            return;
        }
        // 根据中心点和半径计算圆弧所在矩形
        arcRect.set(
                bounds.getCenterX() - bounds.getRadius(),
                bounds.getCenterY() - bounds.getRadius(),
                bounds.getCenterX() + bounds.getRadius(),
                bounds.getCenterY() + bounds.getRadius());
        // A disabled view draws into a layer at alpha 100 of 255, which dims track, progress and
        // thumb together; both branches return a count, so restoreToCount works either way.
        int restoreCount = !isEnabled()
                ? canvas.saveLayerAlpha(0f, 0f, getWidth(), getHeight(), 100)
                : canvas.save();

        // A zero line width skips both arcs, but the thumb is still drawn.
        if (lineWidth > 0f) {
            // 起始角 135°，扫过 270°，
            // 首尾端都使用圆形线帽
            canvas.drawArc(arcRect, 135f, 270f, false, trackPaint);


            // Example: progress 30 of max 120 sweeps 270 * 30 / 120 = 67.5 degrees from the
            // track's 135-degree start; the float factor keeps fractional sweeps.
            if (getProgress() > 0) {
                // 角度 * 进度百分比
                canvas.drawArc(arcRect, 135f, 270f * getProgress() / getMax(), false, progressPaint);
            }
        }

        PointF thumb = getThumbCenter(bounds);
        Drawable drawable = thumbDrawable;
        if (drawable == null) {
            // 默认圆形滑块
            canvas.drawCircle(thumb.x, thumb.y, thumbRadius, thumbPaint);
        } else {
            // The rounded left and top plus the rounded size center the drawable on the thumb
            // point, e.g. x 50.4 and width 20 give left 40 and right 60.
            int left = MathKt.roundToInt(thumb.x - thumbWidth / 2f);
            int top = MathKt.roundToInt(thumb.y - thumbHeight / 2f);
            // 计算绘制的位置
            drawable.setBounds(
                    left,
                    top,
                    left + MathKt.roundToInt(thumbWidth),
                    top + MathKt.roundToInt(thumbHeight));
            // 绘制自定义icon
            drawable.draw(canvas);
        }

        canvas.restoreToCount(restoreCount);
    }

    /**
     * Reports the class name of SeekBar so accessibility services treat the view as a seek bar.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return SeekBar.class.getName();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(getAccessibilityClassName());
        // 辅助功能可以将 0-max 范围视为规范的 SeekBar 进度语义。
        info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
                0f,
                getMax(),
                getProgress()));
        // Scroll actions are offered only when a step in that direction can change the value;
        // set-progress is offered whenever the view is enabled.
        if (isEnabled()) {
            if (getProgress() > 0) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
            }
            if (getProgress() < getMax()) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            }
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 键盘或开关控制可以更改进度，而无需先模拟触摸。
        if (isEnabled()) {
            // Each key press moves one step and is consumed even at either end, so these keys do
            // not fall through to the default handling.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_PLUS:
                    stepProgress(true);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_MINUS:
                    stepProgress(false);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // 结束当前拖动，再校正恢复的最大值与进度。
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        stopTracking();
        // Restored values are clamped like styled ones and assigned directly, so no listener or
        // accessibility callback fires.
        maxProgress = RangesKt.coerceAtLeast(saved.getMax(), 1);
        progress = RangesKt.coerceIn(saved.getProgress(), 0, maxProgress);
        invalidate();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setLayoutDirection(layoutDirection);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Stores max and progress next to the base view state, for onRestoreInstanceState to read
        // back.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.setMax(getMax());
        state.setProgress(getProgress());
        return state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view takes no touch at all, so it neither drags nor clicks.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Decides whether the press starts a drag; returning false for a miss lets the
                // gesture go elsewhere.
                DialMath.Bounds bounds = getArcGeometry();
                if (bounds.getRadius() <= 0f) {
                    return false;
                }
                float distance = (float) Math.hypot(
                        event.getX() - bounds.getCenterX(),
                        event.getY() - bounds.getCenterY());
                float angle = angleAt(event.getX(), event.getY(), bounds);
                PointF thumb = getThumbCenter(bounds);
                boolean onThumb;
                // The thumb hit area is a circle of thumbRadius plus tolerance for the drawn
                // thumb, or the drawable's box grown by the tolerance on each side.
                if (thumbDrawable == null) {
                    onThumb = (float) Math.hypot(event.getX() - thumb.x, event.getY() - thumb.y)
                            <= thumbRadius + touchTolerance;
                } else {
                    onThumb = Math.abs(event.getX() - thumb.x) <= thumbWidth / 2f + touchTolerance
                            && Math.abs(event.getY() - thumb.y) <= thumbHeight / 2f + touchTolerance;
                }
                // The press counts as on the arc when its angle is within the 0..270 scale and its
                // distance from the radius is within the wider of half the line and the thumb
                // extent, plus tolerance. Example: radius 100, extent 11 and tolerance 8 accept
                // distances from 81 to 119.
                boolean onArc = angle <= 270f
                        && Math.abs(distance - bounds.getRadius())
                        <= Math.max(lineWidth / 2f, getThumbExtent()) + touchTolerance;
                boolean onImageThumb = thumbDrawable != null && onThumb;
                if (!onImageThumb && distance < bounds.getRadius() / 2f) {
                    // 圆心附近的按下不处理，图片滑块范围内的除外。
                    return false;
                }
                if (!onThumb && !onArc) {
                    return false;
                }
                // 按在滑块上时从当前进度开始，否则从按下处的角度开始。
                float startAngle = onThumb ? 270f * getProgress() / getMax() : angle;
                dragState = new DialMath.AngleTracker(startAngle, angle);
                // Only the first pointer of the gesture is tracked; other fingers are ignored.
                activePointerId = event.getPointerId(0);
                downX = event.getX();
                downY = event.getY();
                moved = false;
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops scrolling parents from taking over the drag; stopTracking lifts this
                    // again.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                ProgressListener listener = this.listener;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Checked again because onStartTrackingTouch runs first and may stop tracking or
                // disable the view, which clears dragState.
                if (dragState != null && isEnabled()) {
                    setProgressInternal(DialMath.INSTANCE.valueFromAngle(startAngle, getMax()), true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragState == null) {
                    return false;
                }
                // If the tracked pointer is gone, the drag ends instead of reading another
                // finger's coordinates.
                int pointer = event.findPointerIndex(activePointerId);
                if (pointer < 0) {
                    stopTracking();
                    return true;
                }
                int historySize = event.getHistorySize();
                // Historical samples are fed in order before the current point, so every
                // intermediate position reaches dragState.track.
                for (int i = 0; i < historySize; i++) {
                    // 依次处理本批历史轨迹样本。
                    updateProgressFromTouch(event.getHistoricalX(pointer, i), event.getHistoricalY(pointer, i));
                }
                updateProgressFromTouch(event.getX(pointer), event.getY(pointer));
                return true;
            }
            // Lifting a secondary finger keeps the drag going. Lifting the tracked one ends it
            // without the final position update or the click that ACTION_UP performs.
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                    // 正在跟踪的手指抬起时结束拖动。
                    stopTracking();
                }
                return true;
            case MotionEvent.ACTION_UP: {
                if (dragState == null) {
                    return false;
                }
                // The release point counts as a last move. shouldClick is read before
                // stopTracking, because the listener callback inside stopTracking runs first.
                int pointer = event.findPointerIndex(activePointerId);
                if (pointer >= 0) {
                    updateProgressFromTouch(event.getX(pointer), event.getY(pointer));
                }
                boolean shouldClick = !moved && isEnabled();
                stopTracking();
                if (shouldClick) {
                    performClick();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                if (dragState == null) {
                    return false;
                }
                stopTracking();
                return true;
            default:
                // Other actions are consumed only while a drag is active.
                return dragState != null;
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setVisible(isShown() && getWindowVisibility() == VISIBLE, false);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Drawable thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setVisible(isShown() && visibility == VISIBLE, false);
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (!isEnabled()) {
            return false;
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            return stepProgress(true);
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return stepProgress(false);
        }
        if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS.getId()) {
            if (arguments == null || !arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                return false;
            }
            // The value is clamped to 0..max and then rounded, e.g. 42.6 becomes 43; NaN and
            // infinities are rejected first. The result reports whether progress actually changed.
            float value = arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE);
            if (Float.isInfinite(value) || Float.isNaN(value)) {
                return false;
            }
            return setProgressInternal(MathKt.roundToInt(RangesKt.coerceIn(value, 0f, getMax())), true);
        }
        return super.performAccessibilityAction(action, arguments);
    }

    @Override
    public boolean performClick() {
        // 点击总是视为已处理。
        super.performClick();
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling during a drag ends it with onStopTrackingTouch; the redraw turns the dimmed
        // layer on or off.
        super.setEnabled(enabled);
        if (!enabled) {
            stopTracking();
        }
        invalidate();
    }

    public final int getMax() {
        return maxProgress;
    }

    /**
     * Keeping max at least 1 also keeps the divisions by max in drawing and touch code nonzero.
     * Progress is clamped again with fromUser false, e.g. progress 80 after setMax(50) becomes 50
     * and the listener is told.
     */
    public final void setMax(int max) {
        int newMax = RangesKt.coerceAtLeast(max, 1);
        if (maxProgress == newMax) {
            return;
        }
        maxProgress = newMax;
        setProgressInternal(progress, false);
        invalidate();
    }

    public final int getProgress() {
        return progress;
    }

    /**
     * Programmatic changes report fromUser false and are clamped to 0..max.
     */
    public final void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public final void setOnSeekBarChangeListener(ProgressListener listener) {
        this.listener = listener;
    }

    public final Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    /**
     * Replacing the thumb ends any drag, since the hit areas depend on it, and detaches the old
     * drawable's callback. The new drawable is mutated so state changes made here stay out of
     * other users of it, then synced with this view. A non-positive intrinsic size falls back to
     * twice thumbRadius, e.g. 20 for radius 10.
     */
    public final void setThumbDrawable(Drawable drawable) {
        if (thumbDrawable == drawable) {
            return;
        }
        stopTracking();
        Drawable oldDrawable = thumbDrawable;
        if (oldDrawable != null) {
            unscheduleDrawable(oldDrawable);
            oldDrawable.setCallback(null);
        }
        thumbDrawable = drawable == null ? null : drawable.mutate();
        if (thumbDrawable != null) {
            thumbDrawable.setCallback(this);
            // 滑块图形需同步状态、布局方向和可见性。
            thumbDrawable.setState(getDrawableState());
            thumbDrawable.setLayoutDirection(getLayoutDirection());
            thumbDrawable.setVisible(getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE, false);
            Integer width = thumbDrawable.getIntrinsicWidth();
            thumbWidth = width > 0 ? width : thumbRadius * 2f;
            Integer height = thumbDrawable.getIntrinsicHeight();
            thumbHeight = height > 0 ? height : thumbRadius * 2f;
        }
        invalidate();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Lets the thumb drawable invalidate and schedule itself on this view.
        return who == thumbDrawable || super.verifyDrawable(who);
    }

    /**
     * The Parcel constructor reads max and then progress, in the same order writeToParcel writes
     * them; the two must stay in step.
     */
    public static final class SavedState extends BaseSavedState {
        private int max = 100;
        private int progress;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            max = source.readInt();
            progress = source.readInt();
        }

        public final int getMax() {
            return max;
        }

        public final void setMax(int max) {
            this.max = max;
        }

        public final int getProgress() {
            return progress;
        }

        public final void setProgress(int progress) {
            this.progress = progress;
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(max);
            out.writeInt(progress);
        }
    }

    /**
     * onProgressChanged reports fromUser true for touch, keys and accessibility actions and false
     * for setProgress and setMax; the start and stop callbacks bracket each drag.
     */
    public interface ProgressListener {
        void onProgressChanged(ArcSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ArcSeekBar seekBar);

        void onStopTrackingTouch(ArcSeekBar seekBar);
    }
}
