/*
 * Paints a rounded-rectangle glow into a cached bitmap: rebuildBitmap computes each pixel's signed
 * distance to a rounded rectangle filling the view. It then maps the depth inside that outline
 * through colors and stops via interpolateColor, and leaves pixels outside the outline
 * transparent. The bitmap is rebuilt on size change and by every setter, dropped on detach and
 * rebuilt on reattach, and onDraw only draws it.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class YYRoundRectContourGradientView extends View {

    public float cornerRadius;
    /**
     * Depth in pixels from the outline inward over which t runs from 0 to 1; deeper pixels all get
     * the last colour.
     */
    public float gradientWidth;

    /**
     * Parallel to stops: colors[i] is the exact colour at stops[i], and interpolateColor indexes
     * colors by stop index, so colors needs at least as many entries as stops.
     */
    public int[] colors;
    public float[] stops;

    /**
     * Rendered pixels at the view's size, owned by this view; recycled before each rebuild and on
     * detach, and null until the first non-empty build.
     */
    public Bitmap bitmap;
    public Paint strokePaint;

    public YYRoundRectContourGradientView(Context context) {
        super(context);
        this.cornerRadius = 20.0f;
        this.gradientWidth = 40.0f;

        this.colors = new int[] {
                0xFF6A5ACD,
                0x886A5ACD,
                0x00000000
        };
        this.stops = new float[] {0.0f, 0.45f, 1.0f};
        this.bitmap = null;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Splits both neighbouring colours into A, R, G, B bytes and blends each linearly, truncating
     * toward zero. With the defaults and t = 0.25 the segment is stops 0 to 0.45, so k = 0.25 /
     * 0.45 ≈ 0.556. Expects non-empty, non-decreasing stops.
     */
    public final int interpolateColor(float t, @NotNull int[] cols, @NotNull float[] sts) {
        if (t <= sts[0]) {
            return cols[0];
        }
        if (t >= sts[sts.length - 1]) {
            return cols[cols.length - 1];
        }

        // The checks above guarantee sts[0] < t < last stop, so the first stop above t always has
        // a valid lower neighbour at i - 1.
        for (int i = 1, n = sts.length; i < n; i++) {
            if (t < sts[i]) {
                float s0 = sts[i - 1];
                float s1 = sts[i];
                float k = (t - s0) / (s1 - s0);
                int c0 = cols[i - 1];
                int c1 = cols[i];

                int a0 = (c0 >> 24) & 0xff;
                int r0 = (c0 >> 16) & 0xff;
                int g0 = (c0 >> 8) & 0xff;
                int b0 = c0 & 0xff;

                int a1 = (c1 >> 24) & 0xff;
                int r1 = (c1 >> 16) & 0xff;
                int g1 = (c1 >> 8) & 0xff;
                int b1 = c1 & 0xff;

                int a = (int) (a0 + (a1 - a0) * k);
                int r = (int) (r0 + (r1 - r0) * k);
                int g = (int) (g0 + (g1 - g0) * k);
                int b = (int) (b0 + (b1 - b0) * k);
                return (a << 24) | (r << 16) | (g << 8) | b;
            }
        }

        return cols[cols.length - 1];
    }

    public final void rebuildBitmap(int w, int h) {
        // A zero-sized view keeps its old bitmap, so onAttachedToWindow may leave bitmap null
        // until a real size arrives.
        if (w <= 0 || h <= 0) return;

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        int[] pixels = new int[w * h];

        float cx = w / 2.0f;
        float cy = h / 2.0f;
        float bx = cx - cornerRadius;
        float by = cy - cornerRadius;

        for (int y = 0; y < h; y++) {
            float py = y - cy;
            for (int x = 0; x < w; x++) {
                float px = x - cx;
                // signed distance to the rounded-rect outline, negative inside
                float qx = Math.abs(px) - bx;
                float qy = Math.abs(py) - by;
                float outer = (float) Math.sqrt(Math.max(qx, 0.0f) * Math.max(qx, 0.0f) + Math.max(qy, 0.0f) * Math.max(qy, 0.0f));
                float inner = (float) Math.min(Math.max(qx, qy), 0.0);
                // With w = 200, h = 100, cornerRadius 20 (bx = 80, by = 30): the centre gives d =
                // -50, so t = 50/40 clamps to 1; pixel (100, 10) gives qy = 10, d = -10, t = 0.25;
                // corner pixel (0, 0) gives qx = qy = 20, outer ≈ 28.3, d ≈ 8.3 > 0, so it is
                // transparent.
                float d = outer + inner - cornerRadius;

                int color;
                if (d > 0.0f) {
                    color = 0x00000000;
                } else {
                    float t = (-d) / gradientWidth;
                    if (t > 1.0f) t = 1.0f;
                    color = interpolateColor(t, colors, stops);
                }

                pixels[y * w + x] = color;
            }
        }

        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildBitmap(w, h);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only after detach cleared the bitmap; an unsized view stays blank.
        if (bitmap == null) {
            rebuildBitmap(getWidth(), getHeight());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, strokePaint);
        }
    }

    public final void setCornerRadius(float radius) {
        // The negated comparison also rejects NaN.
        if (!(radius >= 0f)) {
            throw new IllegalArgumentException("cornerRadius 不能小于 0");
        }
        this.cornerRadius = radius;
        rebuildBitmap(getWidth(), getHeight());
        invalidate();
    }

    public final void setGradientWidth(float width) {
        if (!(width > 0f)) {
            throw new IllegalArgumentException("gradientWidth 必须大于 0");
        }
        this.gradientWidth = width;
        rebuildBitmap(getWidth(), getHeight());
        invalidate();
    }

    /**
     * The length must match the current stops, so these two setters never change the entry count;
     * the copy keeps later changes to the caller's array out of the view.
     */
    public final void setCustomColors(@NotNull int[] cols) {
        if (cols.length != stops.length) {
            throw new IllegalArgumentException("colors 与当前 stops 数量必须一致");
        }
        this.colors = Arrays.copyOf(cols, cols.length);
        rebuildBitmap(getWidth(), getHeight());
        invalidate();
    }

    public final void setCustomStops(@NotNull float[] newStops) {
        if (newStops.length != colors.length) {
            throw new IllegalArgumentException("stops 与当前 colors 数量必须一致");
        }
        Float first = ArraysKt.firstOrNull(newStops);
        if (!(first != null && first == 0.0f)) {
            throw new IllegalArgumentException("stops 第一个值必须为 0f");
        }
        Float last = ArraysKt.lastOrNull(newStops);
        if (!(last != null && last == 1.0f)) {
            throw new IllegalArgumentException("stops 最后一个值必须为 1f");
        }
        int n = newStops.length;
        // Equal neighbours are allowed; the negated test also rejects NaN.
        for (int i = 1; i < n; i++) {
            if (!(newStops[i] >= newStops[i - 1])) {
                throw new IllegalArgumentException("stops 必须递增");
            }
        }
        this.stops = Arrays.copyOf(newStops, newStops.length);
        rebuildBitmap(getWidth(), getHeight());
        invalidate();
    }
}
