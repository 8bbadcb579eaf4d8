/*
 * Draws a bar waveform from a list of amplitude samples. setData replaces the list and requests a
 * redraw. onDraw places the newest sample at the right edge and steps left one bar width plus one
 * gap per sample, stopping once bars would be off screen. Bar colour and stroke width come from
 * the styled attributes when they are given.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

import app.di.StyleableIds;

public final class RecordingWaveView extends View {

    /**
     * Full-scale sample value: a sample equal to it fills the view's whole height.
     */
    public final short showMaxData = Short.MAX_VALUE;

    public final List<Integer> dataList;

    public final Paint barPaint;

    public int barColor;

    public int barWidth;

    public int barGap;

    public RecordingWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final short getShowMaxData() {
        return this.showMaxData;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars are drawn from the right edge leftwards, newest sample first.
        float width = ((float) (getWidth() - this.barGap)) - this.barWidth;
        // Example: width 300, gap 8 and bar width 4 put the first bar at x = 288 and the next at
        // 276.
        for (int size = this.dataList.size() - 1; -1 < size; size--) {
            // Example: height 100 and a sample of 16384 give a bar of about 50px; any bar is at
            // least twice the bar width tall, so silent samples still show.
            float barHeight = RangesKt.coerceAtLeast(this.dataList.get(size).floatValue() / this.showMaxData * getHeight(), this.barWidth * 2.0f);
            float height = (getHeight() - barHeight) / 2;
            canvas.drawLine(width, height, width, height + barHeight, this.barPaint);
            width -= this.barGap + this.barWidth;
            // Ends the loop once x is past −barGap, so older samples that would fall off the left
            // edge are not drawn.
            if (width < (-this.barGap)) {
                return;
            }
        }
    }

    @Override // android.view.View
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * The incoming list is copied, so later changes to the caller's list do not show until setData
     * is called again.
     */
    public final void setData(List<Integer> list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        invalidate();
    }

    public RecordingWaveView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        List<Integer> arrayList = new ArrayList<>();
        this.dataList = arrayList;
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
        this.barPaint = paint;
        // Layout-editor previews use fixed pixel sizes in place of dp conversion.
        this.barWidth = isInEditMode() ? 6 : DimensionUtilsKt.dpToPx(2);
        this.barGap = isInEditMode() ? 12 : DimensionUtilsKt.dpToPx(4);
        if (attributeSet != null) {
            TypedArray typedArray = context == null ? null : context.obtainStyledAttributes(attributeSet, StyleableIds.waveViewStyleable);
            if (typedArray != null) {
                // Attribute index 0 is the bar colour; the stroke width is set only in this
                // branch, so without styled attributes the paint keeps its default width.
                this.barColor = typedArray.getColor(0, Color.parseColor("#3D4366"));
                paint.setColor(barColor);
                paint.setStrokeWidth(this.barWidth);
            }
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    public RecordingWaveView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
