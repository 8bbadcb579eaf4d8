/*
 * Draws a 270-degree gauge with its gap at the bottom, a filled arc for a progress percentage, and
 * a needle from the center toward the end of the fill, and lets the user drag to set the progress.
 * The constructor and initAttributes set the colors and stroke width and build the three paints.
 * onDraw recomputes center, radius and arc bounds on every draw and stores them in fields that the
 * touch methods read, so touch handling depends on a draw having happened first. onTouchEvent
 * decides on ACTION_DOWN, through isTouchInsideRing, whether a gesture belongs to the gauge. It
 * then passes each point to updateProgressFromTouch, which turns the touch angle into a percentage
 * using getPointOnArc and angleBetween, then calls invalidate.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;
import logging.Logger;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ArcProgressView extends View {
    public RectF arcRect;
    public Paint backgroundPaint;
    public int backgroundColor;
    /**
     * centerX, centerY and radius are written only by onDraw, so they stay 0 until the first draw,
     * and the touch methods read whatever the last draw left.
     */
    public float centerY;
    public float centerX;
    /**
     * Set on each ACTION_DOWN from the ring test and checked for every later event of that
     * gesture.
     */
    public boolean enableMove;
    public int progressColor;
    public Paint progressLinePaint;
    /**
     * Percentage of the sweep that is filled, normally 0 to 100; touch updates cap it at 100, but
     * setProgress stores any value.
     */
    public float progress;
    public int radius;
    public Paint progressPaint;
    public float startAngle;
    public float strokeWidth;
    public float sweepAngle;

    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.arcRect = new RectF();
        this.backgroundColor = context.getColor(R.color.navigation);
        this.progressColor = context.getColor(R.color.theme4);
        this.strokeWidth = 10.0f;
        this.sweepAngle = 270.0f;
        // Centers the gap at the bottom: with the 270 sweep the gap is 90 degrees, so the arc
        // starts at 90 + 45 = 135 (lower left, since canvas angles run clockwise from the positive
        // x axis) and ends at 405, the same direction as 45 (lower right). The value is fixed
        // here, so a later sweepAngle change does not recenter it.
        this.startAngle = 90.0f + ((360.0f - this.sweepAngle) / 2.0f);
        // Runs after the defaults so attribute values override them; with no attribute set the
        // stroke width stays 10.
        initAttributes(attributeSet);
    }

    /**
     * Forwards clicks to the SensorsData auto-track helper; initAttributes registers it as the
     * click listener.
     */
    public static final void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void updateProgressFromTouch(float x, float y) {
        // Both ends use the center and radius from the last onDraw; the end angle of 405 is
        // resolved by getPointOnArc to the same point as 45.
        float[] arcStartPoint = getPointOnArc(this.radius, this.startAngle);
        float[] arcEndPoint = getPointOnArc(this.radius, this.startAngle + this.sweepAngle);
        // angleBetween is unsigned, 0 to 180, so the gap width (90 with the defaults) and the
        // touch's angle to each end are compared to place the touch.
        float halfAngle = angleBetween(this.centerX, this.centerY, arcStartPoint[0], arcStartPoint[1], arcEndPoint[0], arcEndPoint[1]);
        float supplAngle = angleBetween(this.centerX, this.centerY, arcEndPoint[0], arcEndPoint[1], x, y);
        float angle = angleBetween(this.centerX, this.centerY, arcStartPoint[0], arcStartPoint[1], x, y);
        // Touches inside the gap between the arc's ends are ignored
        if (!(supplAngle < halfAngle && angle < halfAngle)) {
            // An unsigned angle cannot tell which way round the touch lies from the start; a small
            // angle to the end means it is past the halfway point, so the clockwise distance is
            // 360 minus it. With the defaults, a touch at 0 degrees gives angle 135 and supplAngle
            // 45, so angle becomes 225 and progress 83.3; a touch straight up gives 135 and 135,
            // so progress stays 50.
            if (supplAngle <= this.sweepAngle - 180) {
                angle = 360 - angle;
            }
            Logger.Companion.log("degree:" + angle);
            this.progress = 100.0f * (angle / this.sweepAngle);
            // Caps the result at 100; no lower bound is applied here.
            if (this.progress > 100.0f) {
                this.progress = 100.0f;
            }
            invalidate();
        }
    }

    // True when the touch lies at or beyond the inner end of the progress line
    public final boolean isTouchInsideRing(float x, float y) {
        // Compares squared distances, so no square root is needed. The inset matches the needle
        // inset in onDraw, and there is no outer limit, so touches beyond the arc also count. With
        // radius 200 and strokeWidth 10 in edit mode the inset is 35, so points at least 165 px
        // from the center pass.
        return Math.pow((double) Math.abs(this.centerX - x), 2.0d) + Math.pow((double) Math.abs(this.centerY - y), 2.0d) >= Math.pow((double) (this.radius - (isInEditMode() ? ((int) this.strokeWidth) * 2 + 15 : (((int) this.strokeWidth) * 2) + DimensionUtilsKt.dpToPx(5))), 2.0d);
    }

    /**
     * Each branch reduces to (centerX + r·cos a, centerY + r·sin a) in screen coordinates, where y
     * grows downward. The last branch also covers angles past 360, so 405 gives the same point as
     * 45.
     */
    public final float[] getPointOnArc(int radius, float angle) {
        float[] point = new float[2];
        double angleInRadian = Math.toRadians((double) angle);
        if (angle < 90.0f) {
            point[0] = (float) (((double) this.centerX) + (Math.cos(angleInRadian) * ((double) radius)));
            point[1] = (float) (((double) this.centerY) + (Math.sin(angleInRadian) * ((double) radius)));
        } else if (angle == 90.0f) {
            point[0] = this.centerX;
            point[1] = this.centerY + ((float) radius);
        } else if (angle > 90.0f && angle < 180.0f) {
            angleInRadian = (180 - angle) * Math.PI / 180.0;
            point[0] = (float) (((double) this.centerX) - (Math.cos(angleInRadian) * ((double) radius)));
            point[1] = (float) (((double) this.centerY) + (Math.sin(angleInRadian) * ((double) radius)));
        } else if (angle == 180.0f) {
            point[0] = this.centerX - ((float) radius);
            point[1] = this.centerY;
        } else if (angle > 180.0f && angle < 270.0f) {
            angleInRadian = (angle - 180) * Math.PI / 180.0;
            point[0] = (float) (((double) this.centerX) - (Math.cos(angleInRadian) * ((double) radius)));
            point[1] = (float) (((double) this.centerY) - (Math.sin(angleInRadian) * ((double) radius)));
        } else if (angle == 270.0f) {
            point[0] = this.centerX;
            point[1] = this.centerY - ((float) radius);
        } else {
            angleInRadian = (360 - angle) * Math.PI / 180.0;
            point[0] = (float) (((double) this.centerX) + (Math.cos(angleInRadian) * ((double) radius)));
            point[1] = (float) (((double) this.centerY) - (Math.sin(angleInRadian) * ((double) radius)));
        }
        return point;
    }

    /**
     * Takes the arc cosine of the normalized dot product of the vectors from the origin to the
     * second and third points, giving an unsigned angle in degrees; for origin (0,0), (1,0) and
     * (0,1) it returns 90.
     */
    public final float angleBetween(float originx1, float originy1, float originx2, float originy2, float x3, float y3) {
        float v1x = originx2 - originx1;
        float v2x = x3 - originx1;
        float v1y = originy2 - originy1;
        return (float) ((Math.acos((double) (((v1x * v2x) + (v1y * (y3 - originy1))) / Math.sqrt((double) ((Math.abs(v1x * v1x) + Math.abs(v1y * v1y)) * (Math.abs(v2x * v2x) + Math.abs((y3 - originy1) * (y3 - originy1))))))) * 180) / Math.PI);
    }

    /**
     * Reads the arcProgressView styleable by index: 0 background color, 5 progress color, 4
     * integer progress, 3 stroke width (default 20 in edit mode, else 7 dp). It then builds the
     * paints from the resulting field values.
     */
    public final void initAttributes(AttributeSet attributes) {
        TypedArray array;
        if (attributes == null) {
            array = null;
        } else {
            Context context = getContext();
            array = context == null ? null : context.obtainStyledAttributes(attributes, StyleableIds.arcProgressView);
            if (array != null) {
                this.backgroundColor = array.getColor(0, getContext().getColor(R.color.navigation));
                this.progressColor = array.getColor(5, getContext().getColor(R.color.theme4));
                this.progress = (float) array.getInteger(4, 0);
                this.strokeWidth = array.getDimension(3, isInEditMode() ? 20.0f : DimensionUtilsKt.dpToPx(7));
            }
        }
        if (array != null) {
            // Recycles the typed array once its values are copied into fields.
            array.recycle();
        }
        // The paints are built only after the attributes are read so they take the final colors
        // and stroke width; all three share that width, which onDraw also uses to inset the arc.
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = this.progressPaint;
        Paint paint2 = null;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressPaint");
            paint = null;
        }
        paint.setStyle(Paint.Style.STROKE);
        Paint paint3 = this.progressPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressPaint");
            paint3 = null;
        }
        paint3.setStrokeWidth(this.strokeWidth);
        Paint paint4 = this.progressPaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressPaint");
            paint4 = null;
        }
        paint4.setColor(this.progressColor);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = this.backgroundPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundPaint");
            paint = null;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint = this.backgroundPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundPaint");
            paint = null;
        }
        paint.setStrokeWidth(this.strokeWidth);
        paint = this.backgroundPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundPaint");
            paint = null;
        }
        paint.setColor(this.backgroundColor);
        this.progressLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = this.progressLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressLinePaint");
            paint = null;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint = this.progressLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressLinePaint");
            paint = null;
        }
        paint.setStrokeWidth(this.strokeWidth);
        paint = this.progressLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressLinePaint");
            paint = null;
        }
        paint.setColor(this.progressColor);
        paint = this.progressLinePaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressLinePaint");
        } else {
            paint2 = paint;
        }
        // The round cap gives the needle drawn in onDraw rounded ends.
        paint2.setStrokeCap(Paint.Cap.ROUND);
        setOnClickListener(view -> trackClick(view));
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Radius is half the smaller dimension minus that dimension's padding; for a 300 × 400
        // view with 20 px start and end padding it is (300 − 40) / 2 = 130.
        this.radius = (getWidth() < getHeight() ? (getWidth() - getPaddingStart()) - getPaddingEnd() : (getHeight() - getPaddingTop()) - getPaddingBottom()) / 2;
        // Centers on the padded content area: (width + paddingStart − paddingEnd) / 2.
        this.centerX = ((float) (getWidth() + getPaddingStart()) - ((float) getPaddingEnd())) / 2.0f;
        this.centerY = ((float) (getHeight() + getPaddingTop()) - ((float) getPaddingBottom())) / 2.0f;
        // Insets the bounds by half the stroke so the stroke's outer edge lies on the radius
        // instead of outside it.
        this.arcRect.left = (this.centerX - ((float) this.radius)) + (this.strokeWidth / 2.0f);
        this.arcRect.top = (this.centerY - ((float) this.radius)) + (this.strokeWidth / 2.0f);
        this.arcRect.right = (this.centerX + ((float) this.radius)) - (this.strokeWidth / 2.0f);
        this.arcRect.bottom = (this.centerY + ((float) this.radius)) - (this.strokeWidth / 2.0f);
        float startAngle = this.startAngle;
        float sweepAngle = this.sweepAngle;
        Paint paint = this.backgroundPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundPaint");
            paint = null;
        }
        // The background arc covers the full sweep; the progress arc is drawn over it from the
        // same start.
        canvas.drawArc(this.arcRect, startAngle, sweepAngle, false, paint);
        startAngle = this.startAngle;
        // With progress 50 the filled sweep is 135, ending at 270, straight up.
        sweepAngle = (this.sweepAngle * this.progress) / 100.0f;
        paint = this.progressPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressPaint");
            paint = null;
        }
        canvas.drawArc(this.arcRect, startAngle, sweepAngle, false, paint);
        // Same inset as isTouchInsideRing, so the touch area begins exactly where the needle's
        // outer end lies.
        int lineLength = isInEditMode() ? ((int) this.strokeWidth) * 2 + 15 : (((int) this.strokeWidth) * 2) + DimensionUtilsKt.dpToPx(5);
        // Needle tip at the progress end angle; the line runs from there to the center.
        float[] endPoint = getPointOnArc(this.radius - lineLength, (((this.sweepAngle * this.progress) / 100.0f) + this.startAngle));
        float[] centerPoint = new float[]{this.centerX, this.centerY};
        float startX = endPoint[0];
        float startY = endPoint[1];
        float endX = centerPoint[0];
        float endY = centerPoint[1];
        Paint paint2 = this.progressLinePaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mProgressLinePaint");
            paint2 = null;
        }
        canvas.drawLine(startX, startY, endX, endY, paint2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view falls back to View's default handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // A null event is consumed without any change.
        if (event == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the ring claims the gesture. Returning true keeps later
                // events of the gesture coming here, and because those skip super, View's own
                // click handling never sees them.
                this.enableMove = isTouchInsideRing(event.getX(), event.getY());
                if (this.enableMove) {
                    updateProgressFromTouch(event.getX(), event.getY());
                } else {
                    return super.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.enableMove) {
                    updateProgressFromTouch(event.getX(), event.getY());
                } else {
                    return super.onTouchEvent(event);
                }
                return true;
            // Covers up, cancel and every other action code, so the release point also updates the
            // progress.
            default:
                if (this.enableMove) {
                    updateProgressFromTouch(event.getX(), event.getY());
                } else {
                    return super.onTouchEvent(event);
                }
                return true;
        }
    }

    public final void setProgress(float progress) {
        Logger.Companion.log("setProgress:" + progress);
        // Stored as given, without the 100 cap that touch updates apply.
        this.progress = progress;
        invalidate();
    }

    public final void setEnableMove(boolean enable) {
        // The next ACTION_DOWN overwrites this with the ring test result, so it only affects
        // events before the next gesture starts.
        this.enableMove = enable;
    }
}
