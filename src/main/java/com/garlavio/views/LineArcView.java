/*
 * Draws an L-shaped outline from one stroke paint: a vertical line down the left edge, a
 * horizontal line along the bottom, and a quarter arc of the given radius joining them. The radius
 * is 8dp, or 10px in the layout editor. The paint and the rectangle are built once in initPaint,
 * and each draw rebuilds the path.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlavio.doriff.R;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LineArcView extends View {
    public Paint paint;
    public Path path;
    public RectF rectF;
    public float radius;

    public LineArcView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Must run before the first draw, since getPaint and getRectF throw when their field has not
     * been set.
     */
    public final void initPaint(Context context, AttributeSet attributeSet) {
        Paint paint = new Paint();
        this.paint = paint;
        getPaint().setAntiAlias(true);
        getPaint().setColor(context.getColor(R.color.line));
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(isInEditMode() ? 10.0f : DimensionUtilsKt.dpToPx(2));
        this.rectF = new RectF();
    }

    public final Paint getPaint() {
        Paint paint = this.paint;
        if (paint != null) {
            return paint;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paint");
        throw null;
    }

    public final Path getPath() {
        return this.path;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final RectF getRectF() {
        RectF rectF = this.rectF;
        if (rectF != null) {
            return rectF;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rectF");
        throw null;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical line on the left, horizontal line at the bottom, joined by a quarter arc.
        float offset = 0;
        // Each line is inset by half the stroke width, because strokes are centred on their
        // geometry and would otherwise be half clipped at the view edges.
        canvas.drawLine(getPaint().getStrokeWidth() / 2 + offset, 0.0f, getPaint().getStrokeWidth() / 2 + offset, getHeight() - this.radius, getPaint());
        canvas.drawLine(this.radius + offset, getHeight() - (getPaint().getStrokeWidth() / 2), getWidth(), getHeight() - (getPaint().getStrokeWidth() / 2), getPaint());
        // A new Path on each draw stops arcs from piling up over repeated onDraw calls.
        this.path = new Path();
        getRectF().left = offset + (getPaint().getStrokeWidth() / 2);
        // Example: height 100, radius 8 and stroke 2 give the oval (1, 84, 16, 99); the arc from
        // 90° (its bottom point) to 180° (its left point) meets the ends of the lines near (8, 99)
        // and (1, 92).
        getRectF().top = getHeight() - (this.radius * 2);
        getRectF().right = this.radius * 2;
        getRectF().bottom = getHeight() - (getPaint().getStrokeWidth() / 2);
        Path path = this.path;
        if (path != null) {
            path.arcTo(getRectF(), 90.0f, 90.0f, false);
        }
        Path arcPath = this.path;
        canvas.drawPath(arcPath, getPaint());
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setPath(Path path) {
        this.path = path;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public LineArcView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.radius = isInEditMode() ? 10.0f : DimensionUtilsKt.dpToPx(8);
        initPaint(context, attributeSet);
    }

    public LineArcView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
