/*
 * Draws a full background circle and, over it, a progress arc that starts at the top and sweeps
 * clockwise in proportion to a 0..100 percentage. readAttributes loads colors, progress, fill mode
 * and stroke width from XML before it builds both paints, so the paints carry those values.
 * setProgress redraws, and onDraw recomputes the arc rectangle from the view size each time.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlavio.doriff.R;

import app.di.StyleableIds;

import app.ext.DimensionUtilsKt;

public final class CircleProgressView extends View {
    public float progress;

    public Paint progressPaint;
    public int progressColor;

    public float strokeWidth;
    public Paint backgroundPaint;
    public int backgroundColor;

    public boolean filled;
    public boolean useCenter;

    public RectF progressRect;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = Color.parseColor("#333333");
        progressColor = Color.parseColor("#FF482A");
        progressRect = new RectF();
        strokeWidth = 10f;
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray array = null;
        if (attrs != null) {
            Context context = getContext();
            if (context != null) {
                array = context.obtainStyledAttributes(attrs, StyleableIds.CircleProgressView);
                if (array != null) {
                    backgroundColor = array.getColor(0, Color.parseColor("#333333"));
                    progressColor = array.getColor(5, getContext().getColor(R.color.theme1));
                    progress = array.getInteger(4, 0);
                    filled = array.getBoolean(1, false);
                    useCenter = array.getBoolean(6, false);
                    // Without a styled width, the editor preview uses 9 pixels and a running app
                    // uses 3 dp.
                    strokeWidth = array.getDimension(3, isInEditMode() ? 9 : DimensionUtilsKt.dpToPx(3));
                }
            }
        }
        if (array != null) {
            array.recycle();
        }

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Filled mode paints solid shapes; with useCenter as well, the progress arc becomes a pie
        // wedge.
        if (filled) {
            progressPaint.setStyle(Paint.Style.FILL);
        } else {
            progressPaint.setStyle(Paint.Style.STROKE);
        }
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (filled) {
            backgroundPaint.setStyle(Paint.Style.FILL);
        } else {
            backgroundPaint.setStyle(Paint.Style.STROKE);
        }
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * Only the field changes: the next draw uses it for the arc rectangle and the circle radius,
     * while the paints keep the stroke width set in readAttributes, and no redraw is requested.
     */
    public final void setLineWidth(float w) {
        strokeWidth = w;
    }

    public final void setProgress(float p) {
        progress = p;
        invalidate();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inset of half the stroke keeps the stroke inside the view edges.
        progressRect.left = strokeWidth / 2f;
        progressRect.top = strokeWidth / 2f;
        progressRect.right = getWidth() - (strokeWidth / 2f);
        progressRect.bottom = getHeight() - (strokeWidth / 2f);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (getWidth() / 2) - (strokeWidth / 2), backgroundPaint);
        // Example: progress 25 sweeps 360 * 25 / 100 = 90 degrees from -90, which is the top, and
        // ends at the right.
        canvas.drawArc(progressRect, -90, (360 * progress) / 100, useCenter, progressPaint);
    }
}
