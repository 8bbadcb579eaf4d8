/*
 * Draws a live waveform of integer amplitude samples as vertical bars, with the newest sample just
 * left of the horizontal center and older ones stepping leftward. setData replaces the sample list
 * and triggers a redraw, and onDraw reads that list together with scrolledX, which shifts every
 * bar left by that many pixels. A thin baseline runs from the center to the right edge. A second
 * baseline segment is drawn between the last bar position and the center when the loop finishes
 * left of the center.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class RecordingWaveView2 extends View {

    public final Paint paint = new Paint();
    /**
     * In the layout editor, fixed pixel sizes are used instead of density-converted dp values.
     */
    public float barWidth = isInEditMode() ? 6 : DimensionUtilsKt.dpToPx(2);
    public float baselineWidth = isInEditMode() ? 3 : DimensionUtilsKt.dpToPx(1);
    public int barGap = isInEditMode() ? 12 : DimensionUtilsKt.dpToPx(4);
    /**
     * A sample equal to this value yields a bar as tall as the view. Smaller values scale
     * linearly.
     */
    public final short maxData = 32767;
    public int scrolledX;
    public int color;
    public final List<Integer> data = new ArrayList<>();

    public final int getScrolledX() {
        return this.scrolledX;
    }

    public final void setScrolledX(int scrolledX) {
        this.scrolledX = scrolledX;
    }

    public final short getShowMaxData() {
        return this.maxData;
    }

    public RecordingWaveView2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * This follows the Kotlin default-arguments pattern. Bit 2 of defaultsMask replaces
     * attributeSet with null and bit 4 replaces defStyleAttr with 0, so the two-argument
     * constructor, which passes 4, always uses style 0.
     */
    public RecordingWaveView2(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RecordingWaveView2(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
        if (attributeSet != null) {
            TypedArray typedArray = null;
            // The bar color comes from attribute index 0, falling back to the theme1_new color
            // resource. Without attributes, the paint stays blue.
            if (((context == null || (typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.HalfWaveView)) == null) ? typedArray : typedArray) != null) {
                int color = typedArray.getColor(0, context.getResources().getColor(R.color.theme1_new));
                this.color = color;
                this.paint.setColor(color);
                this.paint.setStrokeWidth(this.barWidth);
            }
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        this.paint.setStrokeWidth(this.baselineWidth);
        canvas.drawLine(getWidth() / 2.0f, (getHeight() / 2.0f) - (this.baselineWidth / 2.0f), getWidth(), (getHeight() / 2.0f) - (this.baselineWidth / 2.0f), this.paint);
        // The first bar sits one gap plus one bar width left of the center. For example, width
        // 400, gap 4 and bar 2 give 194, before subtracting scrolledX.
        float width = ((getWidth() / 2) - this.barGap) - this.barWidth;
        int scrolled = this.scrolledX;
        float x = width - scrolled;
        int index = this.data.size() - 1;
        // Bars are drawn from the newest sample leftwards, stopping once past the left edge
        while (true) {
            if (-1 >= index) {
                break;
            }
            // Bar height is the sample's share of maxData times view height, but never below twice
            // the bar width. For example, 16383 in a 100px view gives about 50px.
            float barHeight = RangesKt.coerceAtLeast((this.data.get(index).floatValue() / ((float) this.maxData)) * getHeight(), this.barWidth * 2.0f);
            float space = (getHeight() - barHeight) - (this.barWidth / 2);
            float two = 2;
            // This centers the bar vertically, offset by half a bar width. With height 100, bar 50
            // and barWidth 2, top is (100 - 50 - 1) / 2 = 24.5.
            float top = space / two;
            this.paint.setStrokeWidth(this.barWidth);
            canvas.drawLine(x, top, x, top + barHeight, this.paint);
            x -= this.barGap + this.barWidth;
            if (!(x > ((float) (getWidth() - scrolled)))) {
                // The loop ends once x lies more than one gap left of the visible origin.
                if (x < ((float) (-this.barGap) - scrolled)) {
                    break;
                }
            }
            index--;
        }
        this.paint.setStrokeWidth(this.baselineWidth);
        // Adding back one step gives the last drawn bar's unscrolled position. A baseline is drawn
        // only if that position is left of the center.
        if (x + this.barGap + this.barWidth + this.scrolledX < getWidth() / 2.0f) {
            canvas.drawLine(x, (getHeight() / 2.0f) - (this.baselineWidth / 2.0f), getWidth() / 2.0f, (getHeight() / 2.0f) - (this.baselineWidth / 2.0f), this.paint);
        }
    }

    public final void setData(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.data.clear();
        this.data.addAll(list);
        invalidate();
    }
}
