/*
 * Custom view that draws one filled, anti-aliased circle in a single color. Color and radius come
 * from styled attributes when inflated from XML; the defaults are a transparent color and 6dp (18
 * in the layout editor). Measuring turns a wrap_content side into that default size and resets the
 * radius to half the smaller side. setRadius instead resizes the layout params to twice the radius
 * and requests a layout, and the next measure recomputes the same radius from them.
 */
package com.garlavio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CircleDotView extends View {

    public int color;
    public int radius;
    public Paint paint;

    public CircleDotView(Context context) {
        super(context);
        this.color = Color.parseColor("#00000000");
        this.radius = isInEditMode() ? 18 : DimensionUtilsKt.getDp(6);
        // With mask 1 the helper passes a null AttributeSet, so only the defaults above are kept
        // and the paint is built.
        readAttributes$default(this, null, 1, null);
    }

    /**
     * Kotlin default-argument helper: bit 1 of mask swaps attributeSet for null; marker is not
     * read.
     */
    public static void readAttributes$default(CircleDotView view, AttributeSet attributeSet, int mask, Object marker) {
        view.readAttributes((mask & 1) != 0 ? null : attributeSet);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = null;
        if (attributeSet != null) {
            Context context = getContext();
            if (context != null) {
                typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.CircleDotView);
            }
        }
        if (typedArray != null) {
            // Indexes 0 and 1 are positions in the StyleableIds.CircleDotView array, read as color
            // and then radius, each keeping the default when the attribute is absent.
            this.color = typedArray.getColor(0, Color.parseColor("#00000000"));
            this.radius = (int) typedArray.getDimension(1, isInEditMode() ? 18 : DimensionUtilsKt.getDp(6));
        }
        // recycle hands the TypedArray back for reuse, so it must not be read after this.
        if (typedArray != null) {
            typedArray.recycle();
        }
        // The paint exists only after this runs, so setColor and onDraw rely on both constructors
        // calling readAttributes.
        Paint paint = new Paint();
        this.paint = paint;
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
        Paint currentPaint = this.paint;
        Intrinsics.checkNotNull(currentPaint);
        currentPaint.setColor(this.color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int r = this.radius;
        Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);
        // Centering at (r, r) puts the circle in the top-left corner: a 40 by 20 view gives r 10,
        // so the circle sits in the left 20 by 20 square.
        canvas.drawCircle(r, r, r, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int width = layoutParams.width;
        // -2 is WRAP_CONTENT, which becomes the default 6dp side, giving a 3dp radius after the
        // halving below; the measure specs themselves are not read for the size.
        if (width == -2) {
            width = isInEditMode() ? 18 : DimensionUtilsKt.getDp(6);
        }
        int height = layoutParams.height;
        if (height == -2) {
            height = isInEditMode() ? 18 : DimensionUtilsKt.getDp(6);
        }
        // This overwrites the radius from attributes or setRadius on every measure; setRadius(10)
        // sets 20 by 20 params, so measure yields 10 again.
        this.radius = Math.min(width, height) / 2;
        setMeasuredDimension(width, height);
    }

    public final void setColor(int value) {
        // An equal value returns early and skips the redraw.
        if (this.color != value) {
            this.color = value;
            Paint paint = this.paint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(this.color);
            invalidate();
        }
    }

    public final void setRadius(int value) {
        if (this.radius != value) {
            this.radius = value;
            // getLayoutParams must already be set, so call this only after the view has been given
            // layout params.
            getLayoutParams().width = this.radius * 2;
            getLayoutParams().height = this.radius * 2;
            requestLayout();
        }
    }

    public CircleDotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.color = Color.parseColor("#00000000");
        this.radius = isInEditMode() ? 18 : DimensionUtilsKt.getDp(6);
        readAttributes(attributeSet);
    }
}
