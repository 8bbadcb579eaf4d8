/*
 * Keeps the envelope values (attack, decay, sustain and release, in percent-like units) and three
 * handle positions in step both ways. setEnvelope clamps values and updatePoints turns them into
 * pixel positions. Touch drags move a handle within limits and turn its position back into values.
 * onSizeChanged derives the track width and gaps both conversions use, so positions only make
 * sense after the first layout. onTouchEvent selects a handle on down, moves it on move and
 * finishes on up, reporting each change to the listener and holding off any scrolling ancestor
 * during the drag. onDraw renders lines and handles from the current points.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ColorUtils;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import logging.Logger;

/** Editor for an attack/decay/sustain/release envelope with three draggable handles. */
public final class ADSRView extends View {

    public interface OnEnvelopeChangeListener {
        void onEnvelopeChanged(int attack, int decay, int sustain, int release, boolean dragEnd);
    }

    public static final Companion Companion = new Companion(null);

    public static final int touchSlop = 8;

    public OnEnvelopeChangeListener listener;

    /**
     * pointRadius is the drawn dot size; touchRadius is both the hit radius and the margin kept
     * around the track on every side.
     */
    public final float pointRadius;
    public final float touchRadius;

    /**
     * halfWidth caps how far right the attack handle may go: with halfWidth equal to half the
     * track, attack tops out at 50.
     */
    public float halfWidth, attack, decay, sustain, release;

    public int trackWidth, minGap;

    public int color;

    public int sustainLineLength;

    public PointF attenuationPoint, fermataPoint, releasePoint;

    /**
     * Index of the handle being dragged (0, 1 or 2), or -1 when no drag is in progress.
     */
    public int activePointIndex;

    public int lastAction;

    /**
     * The handle released last; selectPoint uses it to break ties when the attack and decay
     * handles overlap.
     */
    public int lastActivePointIndex;

    public final Paint paint;

    /**
     * Only sustainMax enters the position math, scaling sustain against the usable height.
     */
    public int attackMax, decayMax, sustainMax, releaseMax;

    /**
     * Handle position minus finger position at touch-down; null outside a drag, which makes
     * handleMove skip repositioning.
     */
    public PointF dragOffset;

    public final Paint getPaint() {
        return paint;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setAttenuationPoint(PointF pointF) {
        attenuationPoint = pointF;
        invalidate();
    }

    public final void setFermataPoint(PointF pointF) {
        fermataPoint = pointF;
        invalidate();
    }

    public final void setReleasePoint(PointF pointF) {
        releasePoint = pointF;
        invalidate();
    }

    public final void setOnADSRViewListener(OnEnvelopeChangeListener listener) {
        this.listener = listener;
    }

    public final void setEnvelope(int attack, int decay, int sustain, int release) {
        // Records whether any value had to be clamped, so the listener learns of the corrected
        // values.
        boolean flag = false;

        if (attack < 0) {
            this.attack = 0.0f;
            flag = true;
        } else {
            this.attack = (float) attack;
        }

        // Decay is held to 5..15, matching the 5%..15% horizontal range moveFermataPoint allows
        // via minGap and the 0.15 factor.
        if (decay < 5) {
            this.decay = 5.0f;
            flag = true;
        } else if (decay > 15) {
            this.decay = 15.0f;
            flag = true;
        } else {
            this.decay = (float) decay;
        }

        // Sustain is stored as given, with no clamping.
        this.sustain = (float) sustain;

        // Uses the raw arguments: attack 30, decay 10, release 80 gives maxRelease 60, so release
        // becomes 60 and the listener is told (30, 10, sustain, 60, true).
        int maxRelease = 100 - attack - decay;
        if (release > maxRelease) {
            this.release = (float) maxRelease;
            flag = true;
        } else if (release < 0) {
            this.release = 0.0f;
            flag = true;
        } else {
            this.release = (float) release;
        }

        if (flag) {
            OnEnvelopeChangeListener onEnvelopeChangeListener = listener;
            if (onEnvelopeChangeListener != null) {
                onEnvelopeChangeListener.onEnvelopeChanged(
                        (int) this.attack,
                        (int) this.decay,
                        (int) this.sustain,
                        (int) this.release,
                        true);
            }

        }

        // Positions are recomputed from the stored values, so they reflect the current size only
        // if onSizeChanged has already run.
        updatePoints();
        invalidate();
    }

    public final void updatePoints() {
        // Order matters: the decay point's x builds on the attack point, and the release point's x
        // builds on the decay point.
        updateAttenuationPoint();
        updateFermataPoint();
        updateReleasePoint();
    }

    public final void updateAttenuationPoint() {
        // Example: width 240 and touchRadius 20 give trackWidth 200; attack 20 gives x = 0.2*200 +
        // 20 = 60, with y pinned to the top margin.
        float x = (attack / 100) * (float) trackWidth + touchRadius;
        attenuationPoint = new PointF(x, touchRadius);
    }

    public final void updateFermataPoint() {
        float x = calcDecayX(attenuationPoint.x);
        // Sustain maps linearly from the bottom margin (0) to the top margin (sustainMax); with
        // height 240 and touchRadius 20, sustain 50 gives y = 240 - 20 - 0.5*200 = 120.
        float y = (float) (getHeight()) - this.touchRadius - (this.sustain / (float) this.sustainMax) * ((float)(getHeight()) - this.touchRadius * 2.0f);
        fermataPoint = new PointF(x, y);
    }

    public final void updateReleasePoint() {
        float x = calcReleaseX(fermataPoint.x);
        float y = (float) getHeight() - this.touchRadius;
        releasePoint = new PointF(x, y);
    }

    public final float calcDecayX(float x) {
        // Decay is a percentage of the track added to x; from x 60, decay 10 on a 200px track
        // gives 80.
        return x + decay / 100.0f * (float) trackWidth;
    }

    public final float calcReleaseX(float x) {
        // Release 95 spans 85% of the track, plus a fixed 10% gap for the sustain segment; from 80
        // on a 200px track, release 50 gives 80 + 89.47 + 20 = 189.47.
        return x + (this.release * ((float) this.trackWidth * 0.85f / 95.0f)) + ((float) this.trackWidth * 0.1f);
    }

    // Picks the handle under the touch: 0 attack, 1 decay/sustain, 2 release, -1 none.
    public final int selectPoint(MotionEvent event) {
        int index;

        // When the attack and decay handles overlap, decay wins if it was dragged last, or if
        // attack already sits at the left margin; otherwise attack is taken.
        if (isWithinTouchRadius(event.getX(), event.getY(), attenuationPoint)) {
            boolean move_fermata_point = isWithinTouchRadius(event.getX(), event.getY(), fermataPoint);
            boolean attenuation_point_near_zero = attenuationPoint.x <= touchRadius;

            if (lastActivePointIndex == 1 && move_fermata_point) {
                index = 1;
                // The offset keeps the handle from jumping to the finger; move handlers add it
                // to later touch positions.
                dragOffset = new PointF(fermataPoint.x - event.getX(), fermataPoint.y - event.getY());
            } else if (move_fermata_point && attenuation_point_near_zero) {
                index = 1;
                dragOffset = new PointF(fermataPoint.x - event.getX(), fermataPoint.y - event.getY());
            } else {
                index = 0;
                dragOffset = new PointF(attenuationPoint.x - event.getX(), attenuationPoint.y - event.getY());
            }
        } else if (isWithinTouchRadius(event.getX(), event.getY(), fermataPoint)) {
            index = 1;
            dragOffset = new PointF((fermataPoint.x - event.getX()), (fermataPoint.y - event.getY()));
        } else if (isWithinTouchRadius(event.getX(), event.getY(), releasePoint)) {
            index = 2;
            dragOffset = new PointF((releasePoint.x - event.getX()), (releasePoint.y - event.getY()));
        } else {
            index = -1;
        }
        activePointIndex = index;
        return index;
    }

    public final boolean isWithinTouchRadius(float x, float y, PointF point) {
        // Compares squared distances, avoiding a square root; with touchRadius 20, an offset of
        // (12, 16) gives 144 + 256 = 400, which counts as inside.
        double pow = (float) Math.pow(point.x - x, 2.0f) + (float) Math.pow(point.y - y, 2.0f);
        return pow <= (float) Math.pow(touchRadius, 2.0f);
    }

    public final void moveAttenuationPoint(MotionEvent event) {
        PointF pointF = dragOffset;
        if (pointF != null) {
            float tempX = event.getX() + pointF.x;
            Logger.instance.log("move tempX:" + tempX);
            // Only one of these clamps applies per event: the left margin, then the halfWidth cap,
            // then not passing the decay handle.
            if (tempX < touchRadius) {
                tempX = touchRadius;
            } else if (tempX > touchRadius + halfWidth) {
                tempX = touchRadius + halfWidth;
            } else if (tempX > fermataPoint.x) {
                tempX = fermataPoint.x;
            }

            float decayX = calcDecayX(tempX);

            // If keeping decay and release unchanged would push the release point past the right
            // edge, attack shifts left by the overflow. With trackWidth 200, touchRadius 20, decay
            // 10 and release 50, tempX 100 puts release at 229.47, so tempX becomes 220 + 100 -
            // 229.47 = 90.53.
            if (calcReleaseX(decayX) > ((float) trackWidth + touchRadius)) {
                tempX = (((float) trackWidth + touchRadius) + tempX) - calcReleaseX(decayX);
            }

            attenuationPoint = new PointF(tempX, attenuationPoint.y);
            // Inverse of updateAttenuationPoint: x 90.53 gives attack (90.53 - 20) / 200 * 100 =
            // 35.26; decay and release values are kept, so their points are rebuilt to follow.
            attack = ((attenuationPoint.x - touchRadius) / (float) trackWidth) * (float) 100;
            updateFermataPoint();
            updateReleasePoint();
        }
    }

    public final void moveFermataPoint(MotionEvent event) {
        PointF pointF = dragOffset;
        if (pointF != null) {
            float tempX = event.getX() + pointF.x;
            Logger.instance.log("move tempX:" + tempX);

            float attenuationX = attenuationPoint.x;
            // Keeps decay between minGap (5% of the track) and 15% of the track to the right of
            // the attack handle.
            if (tempX < attenuationX + minGap) {
                tempX = attenuationX + minGap;
            } else if (tempX > attenuationX + (float) trackWidth * 0.15f) {
                tempX = attenuationX + (float) trackWidth * 0.15f;
            }

            float releaseX = calcReleaseX(tempX);

            // Same right-edge correction as for attack, applied to the decay handle.
            if (releaseX > ((float) trackWidth + touchRadius)) {
                tempX = (((float) trackWidth + touchRadius) + tempX) - releaseX;
            }

            float tempY = event.getY() + pointF.y;
            if (tempY < touchRadius) {
                tempY = touchRadius;
            } else if (tempY > getHeight() - touchRadius) {
                tempY = getHeight() - touchRadius;
            }

            fermataPoint = new PointF(tempX, tempY);
            decay = ((fermataPoint.x - attenuationPoint.x) / (float) trackWidth) * (float) 100;
            // Inverse of updateFermataPoint: with height 240 and touchRadius 20, y 120 gives
            // sustain 100 - (100/200)*100 = 50.
            sustain = (float) sustainMax - ((fermataPoint.y - touchRadius) / ((float) getHeight() - touchRadius * (float) 2)) * (float) sustainMax;
            updateReleasePoint();
        }
    }

    public final void handleMove(MotionEvent event, boolean dragEnd) {
        if (dragOffset != null) {
            // Computed for every handle but used only for release; attack and decay recompute
            // their own positions.
            float tempX = event.getX() + dragOffset.x;
            Logger.instance.log("move tempX:" + tempX);

            int index = activePointIndex;
            if (index == 0) {
                moveAttenuationPoint(event);
            } else if (index == 1) {
                moveFermataPoint(event);
            } else if (index == 2) {
                // Release x is held between the right edge and 10% of the track past the decay
                // handle, which maps to release values 0..95 at most.
                if (tempX > touchRadius + (float) trackWidth) {
                    tempX = touchRadius + (float) trackWidth;
                } else if (tempX < fermataPoint.x + 0.1f * (float) trackWidth) {
                    tempX = fermataPoint.x + 0.1f * (float) trackWidth;
                }

                Logger.instance.log("tempX:" + tempX);
                releasePoint = new PointF(tempX, releasePoint.y);
                // Inverse of calcReleaseX: x 189.47 with decay x 80 on a 200px track gives (189.47
                // - 80 - 20) / (170/95) = 50.
                release = (releasePoint.x - fermataPoint.x - 0.1f * (float) trackWidth) / ((float) trackWidth * 0.85f / 95.0f);
            }
        }

        invalidate();

        // The listener gets truncated ints, so attack 35.26 is reported as 35; it is notified even
        // when there is no drag offset.
        OnEnvelopeChangeListener onEnvelopeChangeListener = listener;
        if (onEnvelopeChangeListener != null) {
            onEnvelopeChangeListener.onEnvelopeChanged(
                    (int) attack,
                    (int) decay,
                    (int) sustain,
                    (int) release,
                    dragEnd);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Every size-derived value is recomputed here, replacing the constructor's pixel
        // placeholders before the points are rebuilt.
        trackWidth = (int) ((float) getWidth() - touchRadius * 2.0f);
        minGap = (int) (0.05f * (float) trackWidth);
        // The sustain segment drawn in onDraw is 10% of the track, the same as the fixed gap in
        // calcReleaseX, so it fills that gap exactly.
        sustainLineLength = (int) ((float) trackWidth * 0.1f);
        halfWidth = (float) trackWidth / 2.0f;
        updatePoints();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.instance.log("onTouchEvent:" + event.getAction() + "---x:" + event.getX());
        int action = event.getAction();
        // Events that do not hit or continue a handle drag fall through to super.onTouchEvent,
        // where the view's click handling runs.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_UP) {
                    // Finishes the drag: the final move reports dragEnd true, the handle is
                    // remembered for tie-breaks, and the scrolling ancestor may intercept touches
                    // again.
                    if (this.activePointIndex >= 0) {
                        handleMove(event, true);
                        lastActivePointIndex = this.activePointIndex;
                        this.activePointIndex = -1;
                        dragOffset = null;
                        lastAction = event.getAction();
                        ViewGroup findScrollableParent = findScrollableParent(this);
                        if (findScrollableParent != null) {
                            findScrollableParent.requestDisallowInterceptTouchEvent(false);
                        }
                        return true;
                    }
                }
            } else if (this.activePointIndex >= 0) {
                // Passes mask 2 so the move is reported with dragEnd false.
                handleMove$default(this, event, false, 2, null);
                lastAction = event.getAction();
                return true;
            }
        } else {
            int activePoint = selectPoint(event);
            if (activePoint >= 0) {
                ViewGroup findScrollableParent2 = findScrollableParent(this);
                if (findScrollableParent2 != null) {
                    // Stops the nearest scrolling ancestor from taking over the gesture while a
                    // handle is dragged.
                    findScrollableParent2.requestDisallowInterceptTouchEvent(true);
                }
                lastAction = event.getAction();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public static void handleMove$default(ADSRView adsrView, MotionEvent event, boolean dragEnd, int mask, Object obj) {
        // Bit 2 of mask means dragEnd was not supplied, so it becomes false.
        if ((mask & 2) != 0) {
            dragEnd = false;
        }
        adsrView.handleMove(event, dragEnd);
    }

    /**
     * Walks up the parent chain to the nearest RecyclerView, ScrollView or NestedScrollView,
     * returning null when a non-ViewGroup parent is reached first.
     */
    public final ViewGroup findScrollableParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;

        if (parentView != null) {
            if ((parentView instanceof RecyclerView) || (parentView instanceof ScrollView) || (parentView instanceof NestedScrollView)) {
                return parentView;
            }

            return findScrollableParent(parentView);
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);

        float curveY = (float) this.getHeight() - this.touchRadius - this.attenuationPoint.y;
        float curveX = attenuationPoint.x - this.touchRadius;
        float hypotenuse = (float) Math.sqrt((float) Math.pow(curveY, 2.0f) + (float) Math.pow(curveX, 2.0f));
        // Starts the first line touchRadius/2 from the bottom-left origin along the direction of
        // the attack handle, so the line begins just outside the origin circle.
        float startX = curveX - ((hypotenuse - this.touchRadius / 2.0f) * curveX / hypotenuse);
        float startY = (float) this.getHeight() - this.touchRadius - (curveY - ((hypotenuse - this.touchRadius / 2.0f) * curveY / hypotenuse));

        canvas.drawLine(this.touchRadius + startX, startY, this.attenuationPoint.x, this.attenuationPoint.y, paint);
        canvas.drawLine(this.attenuationPoint.x, this.attenuationPoint.y, this.fermataPoint.x, this.fermataPoint.y, paint);
        // The segments run origin, attack, decay/sustain, then flat for sustainLineLength, then
        // down to release.
        canvas.drawLine(this.fermataPoint.x, this.fermataPoint.y, this.fermataPoint.x + (float) sustainLineLength, this.fermataPoint.y, paint);
        canvas.drawLine(this.fermataPoint.x + (float) sustainLineLength, this.fermataPoint.y, this.releasePoint.x, this.releasePoint.y, paint);

        // The origin marker is an outline; the style is set back to FILL so the handle circles
        // below are solid.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(this.touchRadius, (float) this.getHeight() - this.touchRadius, pointRadius, paint);
        paint.setStyle(Paint.Style.FILL);

        // Each handle gets a translucent halo the size of its hit area, drawn under a solid dot of
        // pointRadius.
        paint.setColor(ColorUtils.withAlpha(color, 0x4D));
        canvas.drawCircle(this.attenuationPoint.x, this.attenuationPoint.y, this.touchRadius, paint);
        canvas.drawCircle(this.releasePoint.x, this.releasePoint.y, this.touchRadius, paint);
        canvas.drawCircle(this.fermataPoint.x, this.fermataPoint.y, this.touchRadius, paint);

        paint.setColor(color);
        canvas.drawCircle(this.attenuationPoint.x, this.attenuationPoint.y, this.pointRadius, paint);
        canvas.drawCircle(this.releasePoint.x, this.releasePoint.y, this.pointRadius, paint);
        canvas.drawCircle(this.fermataPoint.x, this.fermataPoint.y, this.pointRadius, paint);
    }

    public ADSRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.color = context.getColor(R.color.theme1_new);
        // In edit mode fixed pixel sizes are used instead of dpToPx.
        this.pointRadius = this.isInEditMode() ? 18.0F : DimensionUtilsKt.dpToPx(Integer.valueOf(6));
        this.touchRadius = this.isInEditMode() ? 30.0F : DimensionUtilsKt.dpToPx(Integer.valueOf(10));
        this.halfWidth = this.isInEditMode() ? 90.0F : DimensionUtilsKt.dpToPx(Integer.valueOf(60));
        this.sustainLineLength = 60;
        this.minGap = 60;
        // Placeholder positions until the first size change rebuilds them from the values.
        this.attenuationPoint = new PointF(this.touchRadius, this.touchRadius);
        this.fermataPoint = new PointF(this.touchRadius, this.touchRadius);
        this.releasePoint = new PointF(this.touchRadius, 0.0F);
        this.activePointIndex = -1;
        this.lastActivePointIndex = -1;
        this.attackMax = 100;
        this.decayMax = 100;
        this.sustainMax = 100;
        this.releaseMax = 100;
        // Decay starts at 5, the lowest value setEnvelope allows.
        this.decay = 5.0F;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(this.isInEditMode() ? 3.0F : DimensionUtilsKt.dpToPx(Integer.valueOf(1)));
        // Setting a click listener makes the view clickable, so taps that miss every handle are
        // consumed by super.onTouchEvent and reported to analytics.
        this.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        this.lastAction = -1;

    }

    public ADSRView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ADSRView(Context context, AttributeSet attrs) {
        // Mask 4 means defStyleAttr is always 0 for this constructor.
        this(context, attrs, 0, 4, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
