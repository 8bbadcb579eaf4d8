/*
 * Draws the image clipped to either a rounded rectangle covering the view or a circle inside the
 * padding, then strokes an optional outline over it. Radii, circle mode and stroke come from XML
 * attributes; rebuildPaths turns them into clipPath and strokePath on size change and from each
 * setter that changes geometry. A positive uniform radius overrides the four per-corner radii, and
 * the stroke path is inset by half the stroke width so the stroke stays inside the clip outline.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ext.DimensionUtilsKt;

import app.ui.resources.StyleableIds;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class YYRoundedImageView extends AppCompatImageView {
    /**
     * Kept in step with strokeColor and strokeWidth only through updateStrokePaint.
     */
    public final Paint strokePaint;

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
    /**
     * Uniform corner radius; any value above 0 replaces all four per-corner radii, while 0 or less
     * falls back to them.
     */
    public float radius;
    public boolean circle;

    public int strokeColor;
    public float strokeWidth;

    public final Path clipPath;
    public final Path strokePath;
    public final RectF strokeRect;

    public YYRoundedImageView(@NotNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYRoundedImageView(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clipPath = new Path();
        strokePath = new Path();
        strokeRect = new RectF();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Per-corner radii default to 12 px in the layout editor and otherwise to
        // DimensionUtilsKt.dpToPx(4); uniform radius and stroke width default to 0.
        float defaultRadius = isInEditMode() ? 12f : DimensionUtilsKt.dpToPx(4);


        TypedArray attrs_ = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.YYRoundedImageView, 0, 0);

        try {
            topLeftRadius = attrs_.getDimension(StyleableIds.YYRoundedImageView_topLeftRadius, defaultRadius);
            topRightRadius = attrs_.getDimension(StyleableIds.YYRoundedImageView_topRightRadius, defaultRadius);
            bottomRightRadius = attrs_.getDimension(StyleableIds.YYRoundedImageView_bottomRightRadius, defaultRadius);
            bottomLeftRadius = attrs_.getDimension(StyleableIds.YYRoundedImageView_bottomLeftRadius, defaultRadius);
            radius = attrs_.getDimension(StyleableIds.YYRoundedImageView_radius, 0f);
            circle = attrs_.getBoolean(StyleableIds.YYRoundedImageView_isCircle, false);
            strokeColor = attrs_.getColor(StyleableIds.YYRoundedImageView_strokeColor, 0);
            strokeWidth = attrs_.getDimension(StyleableIds.YYRoundedImageView_strokeWidth, 0f);
        } finally {
            attrs_.recycle();
        }

        updateStrokePaint();
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void rebuildPaths() {
        // Both paths are cleared first so switching between circle and round-rect leaves no old
        // shape; while either side is 0 they stay empty.
        clipPath.reset();
        strokePath.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            if (circle) {
                buildCirclePaths();
            } else {
                buildRoundRectPaths();
            }
        }
    }

    public final void buildRoundRectPaths() {
        float left = 0f;
        float top = 0f;
        float right = getWidth();
        float bottom = getHeight();

        clipPath.addRoundRect(left, top, right, bottom, getCornerRadii(), Path.Direction.CW);
        // Example: a 100 × 60 view with stroke 4 gives inset 2, strokeRect (2, 2, 98, 58) and
        // radii reduced by 2, so the stroke's outer edge meets the clip outline.
        if (!(strokeWidth <= 0f)) {
            float inset = strokeWidth / 2f;
            strokeRect.set(left + inset, top + inset, right - inset, bottom - inset);

            // A stroke at least as wide as a side collapses the rect, leaving strokePath empty.
            if (strokeRect.width() <= 0f || strokeRect.height() <= 0f) {
                return;
            }
            strokePath.addRoundRect(strokeRect, getInsetCornerRadii(inset), Path.Direction.CW);
        }
    }

    public final void buildCirclePaths() {
        // Padding counts only in circle mode. Example: 120 × 100 with start padding 10 gives
        // content 110 × 100, centre (65, 50), outer radius min(55, 50) = 50; stroke 4 then gives a
        // stroke circle of radius 48.
        float contentWidth = RangesKt.coerceAtLeast(getWidth() - getPaddingStart() - getPaddingEnd(), 0f);
        float contentHeight = RangesKt.coerceAtLeast(getHeight() - getPaddingTop() - getPaddingBottom(), 0f);
        float cx = (getWidth() + getPaddingStart() - getPaddingEnd()) / 2f;
        float cy = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float outerRadius = RangesKt.coerceAtMost(contentWidth / 2f, contentHeight / 2f);

        clipPath.addCircle(cx, cy, outerRadius, Path.Direction.CW);

        float radius = RangesKt.coerceAtLeast(outerRadius - strokeWidth / 2f, 0f);
        if (radius > 0f) {
            strokePath.addCircle(cx, cy, radius, Path.Direction.CW);
        }
    }

    public final void updateStrokePaint() {
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Eight values in Path.addRoundRect order: x and y radius for top-left, top-right,
     * bottom-right, bottom-left, so each corner is circular.
     */
    @NotNull
    public final float[] getCornerRadii() {
        if (this.radius > 0f) {
            return new float[]{this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius};
        }

        float l = this.topLeftRadius;
        float r = this.topRightRadius;
        float rr = this.bottomRightRadius;
        float ll = this.bottomLeftRadius;

        return new float[]{l, l, r, r, rr, rr, ll, ll};
    }

    public final void setRadius(float radius) {
        this.radius = radius;
        rebuildPaths();
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPaths();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // The clip covers only super.onDraw; restoring before drawPath leaves the stroke
        // unclipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);

        // A colour int of 0 is fully transparent, so the stroke is skipped then as well as at zero
        // width.
        if (strokeWidth > 0f && strokeColor != 0) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    public final void setIsCircle(boolean circle) {
        this.circle = circle;
        rebuildPaths();
        invalidate();
    }

    public final void setStrokeColor(int color) {
        // Colour does not affect geometry, so the paths are not rebuilt here.
        if (this.strokeColor == color) return;
        this.strokeColor = color;
        updateStrokePaint();
        invalidate();
    }

    public final void setStrokeWidth(float width) {
        // Negative widths clamp to 0, turning the stroke off; paths are rebuilt because the inset
        // depends on the width.
        float finalWidth = RangesKt.coerceAtLeast(width, 0f);
        if (this.strokeWidth == finalWidth) return;
        this.strokeWidth = finalWidth;
        updateStrokePaint();
        rebuildPaths();
        invalidate();
    }

    @NotNull
    public final float[] getInsetCornerRadii(float inset) {
        if (this.radius > 0f) {
            float value = RangesKt.coerceAtLeast(this.radius - inset, 0f);
            return new float[]{value, value, value, value, value, value, value, value};
        }

        float topLeft = RangesKt.coerceAtLeast(this.topLeftRadius - inset, 0f);
        float topRight = RangesKt.coerceAtLeast(this.topRightRadius - inset, 0f);
        float bottomRight = RangesKt.coerceAtLeast(this.bottomRightRadius - inset, 0f);
        float bottomLeft = RangesKt.coerceAtLeast(this.bottomLeftRadius - inset, 0f);

        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }
}
