/*
 * Fills or strokes a rounded rectangle with a sweep gradient centred in the view. The constructor
 * reads width, corner radius, start angle, colours and paint style from XML. updateShader builds
 * the SweepGradient from gradientColors, turns it by startDegrees, and runs on size change and
 * from the setters. The rect is inset by half the border width so a stroke stays inside the view.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.ui.resources.StyleableIds;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public final class YYSweepGradientView extends View {

    public final Paint paint;
    public final RectF rect;

    public float borderWidth;
    public float cornerRadius;
    /**
     * Rotation in degrees of the gradient about the view centre; the default -90 moves the seam
     * from the positive x axis to the top.
     */
    public float startDegrees;

    @NotNull
    public int[] gradientColors;

    public YYSweepGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSweepGradientView(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
        this.borderWidth = 3.0f;
        this.cornerRadius = 50.0f;
        // The first and last default colours are equal, so the colour is continuous where the
        // sweep wraps round.
        this.startDegrees = -90.0f;        this.gradientColors = new int[] {
            0xFFFF0000,
            0xFFFFFF00,
            0xFF0000FF,
            0xFF00FF00,
            0xFFFF0000
        };

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.YYSweepGradientView, defStyleAttr, 0);
        try {
            this.borderWidth = a.getDimension(StyleableIds.YYSweepGradientView_borderWidth, this.borderWidth);
            this.paint.setStrokeWidth(this.borderWidth);

            this.cornerRadius = a.getDimension(StyleableIds.YYSweepGradientView_cornerRadius, this.cornerRadius);
            this.startDegrees = a.getFloat(StyleableIds.YYSweepGradientView_startDegrees, this.startDegrees);

            // An integer array is tried first; if that throws or is empty, each entry is read as a
            // colour reference, with black for any it cannot resolve. If both fail the defaults
            // stay.
            int arrayResId = a.getResourceId(StyleableIds.YYSweepGradientView_colors, 0);
            if (arrayResId != 0) {
                boolean loaded = false;
                try {
                    int[] arr = getResources().getIntArray(arrayResId);
                    if (arr != null && !(arr.length == 0)) {
                        this.gradientColors = Arrays.copyOf(arr, arr.length);
                        loaded = true;
                    }
                } catch (Exception e) {
                }
                // fall back to a typed array of color references
                if (!loaded) {
                    TypedArray ta = getResources().obtainTypedArray(arrayResId);
                    try {
                        int n = ta.length();
                        if (n > 0) {
                            int[] colors = new int[n];
                            for (int i = 0; i < n; i++) {
                                colors[i] = ta.getColor(i, Color.BLACK);
                            }
                            this.gradientColors = colors;
                        }
                    } catch (Exception ignored) {
                    } finally {
                        ta.recycle();
                    }
                }
            }

            // 0 fill, 1 stroke, 2 fill and stroke; any other value, and a missing attribute, give
            // stroke.
            int styleInt = a.getInt(StyleableIds.YYSweepGradientView_paintStyle, 1);
            switch (styleInt) {
                case 0:
                    this.paint.setStyle(Paint.Style.FILL);
                    break;
                case 1:
                    this.paint.setStyle(Paint.Style.STROKE);
                    break;
                case 2:
                    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    break;
                default:
                    this.paint.setStyle(Paint.Style.STROKE);
                    break;
            }
        } finally {
            a.recycle();
        }

        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }
    public final void updateShader() {
        int w = getWidth();
        int h = getHeight();
        // Without a size the shader is left as it was; onSizeChanged calls this again once the
        // view has one.
        if (w <= 0 || h <= 0) return;

        float inset = borderWidth / 2f;
        rect.set(inset, inset, w - inset, h - inset);
        // Null positions spread the colours evenly around the circle; SweepGradient needs at least
        // two colours.
        SweepGradient shader = new SweepGradient(w / 2f, h / 2f, gradientColors, null);
        Matrix m = new Matrix();
        m.setRotate(this.startDegrees, w / 2f, h / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = borderWidth / 2f;
        rect.set(inset, inset, w - inset, h - inset);
        updateShader();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public final void setBorderWidth(float width) {
        borderWidth = width;
        paint.setStrokeWidth(width);
        updateShader();
        invalidate();
    }

    /**
     * The radius is used only by drawRoundRect, so the shader is not rebuilt.
     */
    public final void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public final void setPaintStyle(@NotNull Paint.Style style) {
        paint.setStyle(style);
        updateShader();
        invalidate();
    }

    /**
     * Copied, so later changes to the caller's array have no effect.
     */
    public final void setColors(@NotNull int[] colors) {
        this.gradientColors = Arrays.copyOf(colors, colors.length);
        updateShader();
        invalidate();
    }

    public final void setStartDegrees(float degrees) {
        startDegrees = degrees;
        updateShader();
        invalidate();
    }

    /**
     * Returns the live array, not a copy; changes to it show on the next shader rebuild.
     */
    @NotNull
    public final int[] getMColors() {
        return gradientColors;
    }

    /**
     * Stores the array itself without rebuilding the shader; the colours take effect on the next
     * updateShader call.
     */
    public final void setMColors(@NotNull int[] colors) {
        this.gradientColors = colors;
    }
}
