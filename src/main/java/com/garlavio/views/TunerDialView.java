/*
 * Draws a horizontal tuner scale of 25 rounded vertical ticks. When enabled, it also draws a
 * full-height rounded indicator bar whose x position maps currentValue linearly across the range
 * -50 to 50. setValue and setValueWithDefaults store the value, the in-tune flag and the
 * visibility, then request a redraw. onDraw reads those fields along with the sizes and colors
 * derived from attributes. The constructor sets defaults, overrides them from styled attributes
 * and then configures both paints.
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

import app.di.StyleableIds;
import app.ext.DimensionUtilsKt;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 调音器刻度盘视图
 */
public final class TunerDialView extends View {
    public int accentColor;
    public float cornerRadius;
    /**
     * Starts at -1000, far below the range, so if drawn before any setValue the indicator clamps
     * to the left edge.
     */
    public float currentValue;

    public int errorColor;
    public final Paint indicatorPaint;
    public boolean inTune;
    /**
     * Lower and upper scale bounds. Their difference, 100, divides the width in onDraw.
     */
    public final Float[] range;
    /**
     * One RectF serves every tick and the indicator; each draw overwrites all four edges before
     * use.
     */
    public final RectF rect;
    public float majorTickWidth;
    public float minorTickWidth;
    public int shadowColor;
    /**
     * Defaults to false, so no indicator is drawn until setValue turns it on.
     */
    public boolean showIndicator;

    public int tickColor;

    public final Paint trackPaint;

    public static void setValueWithDefaults(TunerDialView tunerDialView, float value, boolean inTune, boolean showIndicator, int mask, Object marker) {
        // Bit 2 of mask forces inTune to false and bit 4 forces showIndicator to true, whatever
        // values were passed.
        if ((mask & 2) != 0) {
            inTune = false;
        }
        if ((mask & 4) != 0) {
            showIndicator = true;
        }
        tunerDialView.setValue(value, inTune, showIndicator);
    }

    public final void setValue(float value, boolean inTune, boolean showIndicator) {
        this.currentValue = value;
        this.inTune = inTune;
        this.showIndicator = showIndicator;
        // invalidate only schedules onDraw; nothing is drawn here.
        invalidate();
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Gap between tick left edges: 24 intervals across the width minus 1dp and one minor tick
        // width. Example: a 1000px width with 1dp = 3px and a 3px minor tick gives (1000 - 3 - 3)
        // / 24 ≈ 41.4.
        float f = (getWidth() - DimensionUtilsKt.dpToPxForView(1, this) - minorTickWidth) / 24.0f;

        int i = 0;

        while (i < 25) {
            // Ticks 0, 6, 12, 18 and 24 are major. They are wider and inset 15dp from top and
            // bottom instead of 28dp, so they stand taller.
            if (i % 6 == 0) {
                rect.top = DimensionUtilsKt.dpToPxForView(15, this);
                rect.bottom = getHeight() - DimensionUtilsKt.dpToPxForView(15, this);
                rect.left = i * f;
                rect.right = rect.left + majorTickWidth;
            } else {
                rect.top = DimensionUtilsKt.dpToPxForView(28, this);
                rect.bottom = getHeight() - DimensionUtilsKt.dpToPxForView(28, this);
                rect.left = i * f;
                rect.right = rect.left + minorTickWidth;
            }

            if (canvas != null) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, trackPaint);
            }

            if (showIndicator) {
                indicatorPaint.setColor(inTune ? accentColor : errorColor);

                rect.top = 0;
                rect.bottom = getHeight();

                // Example: a 1000px width over a span of 100 gives 10px per unit, so value 10
                // lands at (10 + 50) * 10 = 600px and value 0 at the center.
                float pxPerUnit = getWidth() / (range[1] - range[0]);
                float value = currentValue;
                float rangeStart = range[0];

                float indicatorLeft = pxPerUnit * (value - rangeStart);

                // Clamping keeps the whole bar, cornerRadius wide, inside the view.
                if (indicatorLeft < 0) {
                    indicatorLeft = 0;
                } else if (indicatorLeft > getWidth() - cornerRadius) {
                    indicatorLeft = getWidth() - cornerRadius;
                }

                rect.left = indicatorLeft;
                rect.right = rect.left + cornerRadius;

                if (canvas != null) {
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, indicatorPaint);
                }
            }

            i++;
        }
    }

    public TunerDialView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Integer dp = 1;

        Intrinsics.checkNotNullParameter(context, "context");

        this.trackPaint = new Paint();
        this.indicatorPaint = new Paint();
        // These defaults hold when no attributeSet is given. The attribute reads below reuse the
        // same fallbacks, except accentColor, which falls back to the tool_tuner_theme color.
        this.minorTickWidth = 3.0f;
        this.majorTickWidth = 6.0f;
        this.cornerRadius = 12.0f;
        this.tickColor = Color.parseColor("#D9DCE2");
        this.errorColor = Color.parseColor("#FFFB8E88");
        this.accentColor = Color.parseColor("#FF00FD61");
        this.shadowColor = Color.parseColor("#00000000");
        this.rect = new RectF();
        this.range = new Float[]{-50.0f, 50.0f};
        this.currentValue = -1000.0f;

        // Software rendering, set before the paints so the shadow layer is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.tunerDialViewAttrs);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            this.minorTickWidth = obtainStyledAttributes.getDimension(7, 3.0f);
            this.majorTickWidth = obtainStyledAttributes.getDimension(3, 6.0f);
            this.cornerRadius = obtainStyledAttributes.getDimension(5, 12.0f);
            this.tickColor = obtainStyledAttributes.getColor(0, Color.parseColor("#D9DCE2"));
            this.errorColor = obtainStyledAttributes.getColor(4, Color.parseColor("#FFFB8E88"));
            this.shadowColor = obtainStyledAttributes.getColor(6, Color.parseColor("#00000000"));
            this.accentColor = obtainStyledAttributes.getColor(2, getContext().getColor(R.color.tool_tuner_theme));
            obtainStyledAttributes.recycle();
        }

        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setColor(context.getColor(R.color.line));
        this.trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint.setColor(this.tickColor);
        // Shadow blur radius and x and y offsets are all 1dp, drawn in shadowColor, which defaults
        // to fully transparent.
        this.trackPaint.setShadowLayer(DimensionUtilsKt.dpToPxForView(dp, this), DimensionUtilsKt.dpToPxForView(dp, this), DimensionUtilsKt.dpToPxForView(dp, this), this.shadowColor);

        this.indicatorPaint.setAntiAlias(true);
        // onDraw replaces this color before every indicator draw.
        this.indicatorPaint.setColor(context.getColor(R.color.text_3));
        this.indicatorPaint.setStyle(android.graphics.Paint.Style.FILL);
    }

    public TunerDialView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TunerDialView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
