/*
 * A circular dial control that draws a ring of tick marks and changes an integer value when the
 * user drags around its centre. The constructor reads the colours and the value range from styled
 * attributes, builds the paints, and inflates a child layout that holds the value text, a centre
 * button and two bottom labels. onTouchEvent turns drag angles into steps, clamps the value,
 * rotates meterLayout, updates the text and notifies the listener. onDraw repaints the ticks from
 * the value and stores centerX and centerY, which onTouchEvent measures touches against.
 */
package com.garlavio.metronome.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.RoundDialBinding;
import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;

import dialog.RoundDialViewListener;

public final class RoundDialView extends FrameLayout {
    public final int normalColor;

    public final int secondaryColor;

    public final int highlightColor;

    /**
     * Touch dragging keeps this between minValue and maxValue. setValue stores whatever it is
     * given.
     */
    public int value;

    public int maxValue;

    public int minValue;

    public final int dialColor;

    public final int activeColor;

    /**
     * Degrees grow clockwise from the positive x axis because screen y grows downward. The ticks
     * run from 140 to 400 degrees, which is the same as 40 degrees, so the ring has a gap at the
     * bottom.
     */
    public int startAngle;

    public int sweepAngle;

    public int tickCount;

    public RoundDialViewListener listener;

    public Paint linePaint;

    public Paint dialPaint;

    public Rect textBounds;

    public Path path;

    /**
     * Angle between neighbouring ticks: 260 / 53 ≈ 4.906 degrees. This puts the 54 ticks exactly
     * on both ends of the sweep.
     */
    public float tickStep;

    /**
     * The last touch point, used as the anchor for the next move. A value of -1 in both
     * coordinates means there is no anchor yet.
     */
    public float lastTouchX;

    public float lastTouchY;

    /**
     * Rotation gathered since the value last changed, positive for clockwise.
     */
    public float movedDegree;

    public float centerX;

    public float centerY;

    public int radius;

    public int tickRadius;

    public RoundDialBinding binding;

    public RoundDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout skips its own onDraw unless told otherwise; the ticks and the centre come from it.
        setWillNotDraw(false);
        this.lastTouchX = -1.0f;
        this.lastTouchY = 1.0f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RoundDialView, defStyleAttr, 0);
        // When an attribute is absent, the defaults are a value of 0 and a range of 0 to 300.
        this.normalColor = typedArray.getColor(1, Color.parseColor("#5B6599"));
        this.secondaryColor = typedArray.getColor(4, Color.parseColor("#5B6599"));
        this.highlightColor = typedArray.getColor(7, Color.parseColor("#5B6599"));
        this.value = typedArray.getInteger(0, 0);
        this.maxValue = typedArray.getInteger(2, 300);
        this.minValue = typedArray.getInteger(3, 0);
        this.dialColor = typedArray.getColor(0, Color.parseColor("#E0EBFF"));
        this.activeColor = typedArray.getColor(5, Color.parseColor("#4A42FF"));
        typedArray.recycle();
        this.startAngle = 140;
        this.sweepAngle = 260;
        this.tickCount = 54;
        // Built from the literals rather than the fields, so tickStep stays 260 / 53 even if
        // sweepAngle or tickCount later change.
        this.tickStep = ((float) 260) / (((float) 54) - 1.0f);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(this.activeColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.dialPaint = new Paint();
        this.dialPaint.setAntiAlias(true);
        this.dialPaint.setColor(this.dialColor);
        this.dialPaint.setStyle(Paint.Style.STROKE);
        this.textBounds = new Rect();
        this.path = new Path();
        RoundDialBinding inflate = RoundDialBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;
        addView(inflate.getRoot());
        this.binding.meterText.setText(String.valueOf(this.value));
        // The centre click reaches onCenterClick only when a listener has been set, and is then
        // passed to the analytics tracker.
        this.binding.centerValue.setOnClickListener(view -> {
            RoundDialViewListener musicKeys = this.listener;
            if (musicKeys != null) {
                musicKeys.onCenterClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Tilts the two bottom labels 35 degrees in opposite directions through RotateTextView.
        this.binding.leftBottomText.setDegrees(35);
        this.binding.rightBottomText.setDegrees(-35);
    }

    public final float getMMovedDegree() {
        return this.movedDegree;
    }

    public final void setOnRoundDialViewListener(RoundDialViewListener listener) {
        this.listener = listener;
    }

    public final void setMMovedDegree(float movedDegree) {
        this.movedDegree = movedDegree;
    }

    public final void setLeftBottomText(String text) {
        this.binding.leftBottomText.setText(text);
    }

    public final void setRightBottomText(String text) {
        this.binding.rightBottomText.setText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.centerX = (float) getWidth() / 2.0f;
        this.centerY = (float) getHeight() / 2.0f;
        // Radius of the inner tick ends: half the width minus 25 dp, or minus 75 px in the layout
        // editor. The height is not used.
        this.radius = getWidth() / 2 - (isInEditMode() ? 75 : DimensionUtilsKt.dpToPx(Integer.valueOf(25)));
        this.linePaint.setStrokeWidth(DimensionUtilsKt.dpToPx(1.5f));
        int count = this.tickCount;
        for (int index = 0; index < count; index++) {
            logging.Logger.LogWriter logWriter = logging.Logger.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append("perAngleValue ");
            float halfStep = this.tickStep / ((float) 2);
            sb.append(halfStep);
            sb.append(":");
            float offset = Math.abs((this.tickStep * ((float) index)) - ((float) (this.value - this.minValue)));
            sb.append(offset);
            logWriter.log(sb.toString());
            // The tick nearest to the current value is drawn longer.
            boolean isCurrent;
            // Maps the tick to a value as index × tickStep × range / sweepAngle and accepts it
            // when it lies within half a tick step of value − minValue. With a range of 300, ticks
            // are about 5.66 apart and the tolerance is 2.45. For value 60, tick 11 maps to 61.07,
            // so it is current; tick 10 maps to 56.6, so it is not.
            if (Math.abs(((this.tickStep * ((float) index)) * ((float) (this.maxValue - this.minValue))) / this.sweepAngle - ((float) (this.value - this.minValue))) <= this.tickStep / ((float) 2)) {
                this.tickRadius = this.radius + DimensionUtilsKt.dpToPx(20);
                isCurrent = true;
            } else {
                this.tickRadius = this.radius + DimensionUtilsKt.dpToPx(15);
                isCurrent = false;
            }
            // Both points share the tick's angle, so each line runs radially from radius out to
            // tickRadius. Tick 0 sits at 140 degrees.
            float[] outerPoint = arcPoint(this.tickRadius, this.startAngle + (this.tickStep * ((float) index)));
            float[] innerPoint = arcPoint(this.radius, this.startAngle + (this.tickStep * ((float) index)));
            // Ticks up to the current value use the active color, the others their zone color.
            if (this.value == 0 || !((((this.tickStep * ((float) index)) * ((float) (this.maxValue - this.minValue))) / this.sweepAngle) + (this.tickStep / ((float) 2)) < ((float) (this.value - this.minValue)) || isCurrent)) {
                // Reached when the value is 0, or when the tick lies past the value and is not
                // current. Ticks 0 to 18 and 36 to 53 use normalColor, and ticks 19 to 35 use
                // highlightColor.
                if (index <= this.tickCount / 3) {
                    this.linePaint.setColor(this.normalColor);
                } else if (index >= (this.tickCount / 3) * 2) {
                    this.linePaint.setColor(this.normalColor);
                } else {
                    this.linePaint.setColor(this.highlightColor);
                }
            } else {
                this.linePaint.setColor(this.activeColor);
            }
            canvas.drawLine(outerPoint[0], outerPoint[1], innerPoint[0], innerPoint[1], this.linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        logging.Logger.log("------rotation:" + this.binding.meterLayout.getRotation());
        if (event != null) {
            int action = event.getAction();
            // Action 0 is ACTION_DOWN. It clears the anchor and returns true so that the view goes
            // on receiving the move events of this gesture.
            if (action == 0) {
                this.lastTouchX = -1.0f;
                this.lastTouchY = -1.0f;
                return true;
            } else if (action != 2) {
                this.lastTouchX = -1.0f;
                this.lastTouchY = -1.0f;
            } else {
                float startX = this.lastTouchX;
                // The first move only sets the anchor; angles are measured from the second move
                // onward.
                if (startX == -1.0f && this.lastTouchY == -1.0f) {
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                } else {
                    if (startX != -1.0f) {
                        float startY = this.lastTouchY;
                        if (startY != -1.0f) {
                            float angle = angleBetween(this.centerX, this.centerY, startX, startY, event.getX(), event.getY());
                            // acos gives NaN when a point lies exactly on the centre (0 / 0) or
                            // when rounding pushes the cosine past 1. Such moves keep the old
                            // anchor and go to the superclass.
                            if (!Float.isNaN(angle)) {
                                // The sign of the cross product of both touch vectors gives the turning direction.
                                float firstTerm = (this.lastTouchX - this.centerX) * (event.getY() - this.centerY);
                                float touchX = event.getX();
                                float cx = this.centerX;
                                float lastY = this.lastTouchY;
                                float cy = this.centerY;
                                // Example: an anchor 10 px right of the centre and a touch 10 px
                                // below it give 10 × 10 − 0 × 0 = 100 > 0. That counts as
                                // clockwise on screen, because y grows downward.
                                boolean clockwise = firstTerm - ((touchX - cx) * (lastY - cy)) > 0.0f;
                                // The knob turns only while the value can still move in that
                                // direction. movedDegree still accumulates when the value sits at
                                // a bound.
                                if ((clockwise && this.value < this.maxValue) || (!clockwise && this.value > this.minValue)) {
                                    View meterLayout = this.binding.meterLayout;
                                    meterLayout.setRotation(Float.isNaN(meterLayout.getRotation()) ? 0.0f : this.binding.meterLayout.getRotation() + (clockwise ? angle : -angle));
                                }
                                logging.Logger.LogWriter logWriter = logging.Logger.INSTANCE;
                                StringBuilder sb = new StringBuilder();
                                sb.append("--------degree :").append(angle).append("-----").append(clockwise).append(" --mDegree:").append(this.movedDegree + (clockwise ? angle : -angle));
                                logWriter.log(sb.toString());
                                this.movedDegree = this.movedDegree + (clockwise ? angle : -angle);
                                // Every 5 degrees of rotation change the value by one step.
                                if (Math.abs(this.movedDegree) > ((float) 5)) {
                                    int previousValue = this.value;
                                    float moved = this.movedDegree;
                                    float step = (float) 5;
                                    // The cast truncates toward zero: 12.3 degrees gives +2 steps
                                    // and -7 gives -1. The leftover is dropped when movedDegree
                                    // resets below.
                                    int newValue = ((int) (moved / step)) + previousValue;
                                    this.value = newValue;
                                    int min = this.minValue;
                                    if (newValue < min) {
                                        this.value = min;
                                    } else {
                                        int max = this.maxValue;
                                        if (newValue > max) {
                                            this.value = max;
                                        }
                                    }
                                    // The listener is told only of real changes, so dragging
                                    // further against a bound fires nothing.
                                    if (previousValue != this.value) {
                                        RoundDialViewListener musicKeys = this.listener;
                                        if (musicKeys != null) {
                                            musicKeys.onValueChanged(this.value);
                                        }
                                    }
                                    this.lastTouchX = event.getX();
                                    this.lastTouchY = event.getY();
                                    this.binding.meterText.setText(String.valueOf(this.value));
                                    this.movedDegree = 0.0f;
                                    invalidate();
                                } else {
                                    // The anchor moves on every processed move, so each angle is
                                    // the increase since the previous event, not since the drag
                                    // began.
                                    this.lastTouchX = event.getX();
                                    this.lastTouchY = event.getY();
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // Angle in degrees between the vectors from the origin to the two points.
    public final float angleBetween(float originX, float originY, float x1, float y1, float x2, float y2) {
        float dx1 = x1 - originX;
        float dx2 = x2 - originX;
        float dy1 = y1 - originY;
        float dy2 = y2 - originY;
        // The dot product divided by the product of the lengths gives the cosine. acos returns 0
        // to π, which 180 / π scales to degrees, so (1, 0) and (0, 1) give 90. The result has no
        // sign, so onTouchEvent takes the direction from the cross product.
        return (float) (180 * Math.acos((dx1 * dx2 + dy1 * dy2) / Math.sqrt((Math.abs(dx1 * dx1) + Math.abs(dy1 * dy1)) * (Math.abs(dx2 * dx2) + Math.abs(dy2 * dy2)))) / 3.141592653589793);
    }

    // Point at the given distance from the center, at the given angle in degrees.
    public final float[] arcPoint(int distance, float degree) {
        float[] point = new float[2];
        double radians = Math.toRadians(degree);
        // Every branch works out to (centerX + distance·cos θ, centerY + distance·sin θ), with
        // each quadrant reflected onto an acute angle. Angles below 0 take the first branch and
        // angles above 360 take the last, which still match because cos and sin repeat every 360
        // degrees.
        if (degree < 90.0f) {
            point[0] = (float) (this.centerX + (distance * Math.cos(radians)));
            point[1] = (float) (this.centerY + (distance * Math.sin(radians)));
        } else if (degree == 90.0f) {
            point[0] = this.centerX;
            point[1] = this.centerY + distance;
        } else if (!(degree > 90.0f && degree < 180.0f)) {
            if (degree == 180.0f) {
                point[0] = this.centerX - distance;
                point[1] = this.centerY;
            } else if (!(degree > 180.0f && degree < 270.0f)) {
                if (degree == 270.0f) {
                    point[0] = this.centerX;
                    point[1] = this.centerY - distance;
                } else {
                    double scaled = (((float) 360) - degree) * 3.141592653589793d;
                    point[0] = (float) (this.centerX + (distance * Math.cos(scaled / 180)));
                    point[1] = (float) (this.centerY - (distance * Math.sin(scaled / 180)));
                }
            } else {
                double scaled = 3.141592653589793d * (degree - ((float) 180));
                point[0] = (float) (this.centerX - (distance * Math.cos(scaled / 180)));
                point[1] = (float) (this.centerY - (distance * Math.sin(scaled / 180)));
            }
        } else {
            // For 140 degrees, scaled is 40°, so x = centerX − d·cos 40 and y = centerY + d·sin
            // 40. That point lies below and to the left of the centre.
            double scaled = (((float) 180) - degree) * 3.141592653589793d;
            point[0] = (float) (this.centerX - (distance * Math.cos(scaled / 180)));
            point[1] = (float) (this.centerY + (distance * Math.sin(scaled / 180)));
        }
        return point;
    }

    public final void setValue(int value) {
        // Unlike dragging, this does not clamp the value or check for a change. The listener is
        // told every time, and meterLayout keeps its rotation.
        this.value = value;
        this.binding.meterText.setText(String.valueOf(value));
        RoundDialViewListener musicKeys = this.listener;
        if (musicKeys != null) {
            musicKeys.onValueChanged(value);
        }
        invalidate();
    }

}
