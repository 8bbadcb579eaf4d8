/*
 * Draws a horizontal track with a movable window one eighth of the view's width, and lets the user
 * drag that window left and right. The progress value places the window's left edge between 0 and
 * seven eighths of the width. onDraw fills the track and the window on an offscreen layer using
 * the stored transfer mode, then strokes the window outline on top. onTouchEvent starts a drag
 * only when a press lands inside the last drawn window, turns each move into a change of progress
 * and redraws.
 */
package com.garlavio.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class CoverProgressView extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public RectF bounds;
    public RectF coverRect;
    public PorterDuffXfermode xfermode;
    /**
     * Fraction of the travel range: 0 at the left end, 1 at the right. Dragging clamps it to that
     * range; setProgress stores its value without clamping.
     */
    public float progress;
    public float cornerRadius;
    public PointF lastTouch;
    public boolean dragging;
    public int borderWidth;


    public interface OnCoverMoveListener {
    }

    public final float getProgress() {
        return progress;
    }


    public CoverProgressView(Context context) {
        super(context);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(borderWidth);
        bounds = new RectF();
        coverRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());

        int count = canvas.saveLayer(bounds, backgroundPaint);

        // 背景和选框都在离屏图层上用 xfermode 绘制
        backgroundPaint.setXfermode(xfermode);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);

        // Example: width 800 and progress 0.5 give x = 800 / 8 * 7 * 0.5 = 350, so the window
        // spans about 350 to 450. It is inset by half the border on each side so the outline
        // stroke stays inside. getWidth() / 8 in the next line is integer division.
        float x = getWidth() / 8.0f * 7 * progress;
        coverRect.set(x + borderWidth / 2f, borderWidth / 2f, x + getWidth() / 8 - borderWidth / 2f, getHeight() - borderWidth / 2f);

        canvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, backgroundPaint);
        backgroundPaint.setXfermode(null);

        // Restoring the layer composites the transfer-mode drawing first, so the outline stroked
        // afterwards is drawn without the xfermode.
        canvas.restoreToCount(count);

        canvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, progressPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final Integer action = event != null ? event.getAction() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // The hit test uses only the x coordinate and coverRect as set by the most recent
            // onDraw.
            if (event.getX() > coverRect.left && event.getX() < coverRect.right) {
                dragging = true;
                lastTouch = new PointF(event.getX(), event.getY());
                return true;
            }
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                float deltaX = event.getX() - lastTouch.x;
                // Turns the pixel delta into a progress delta over the travel range. With width
                // 800, a 70 px move gives 70 / 700 = 0.1.
                float delta = deltaX / (getWidth() / 8 * 7);
                if ((progress == 0 && delta <= 0) || (progress == 1.0f && delta > 0)) {
                    // 已到达边界，不做特殊处理
                }
                progress += delta;
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 1) {
                    progress = 1;
                }
                lastTouch = new PointF(event.getX(), event.getY());
                invalidate();
                return true;
            }
        } else if ((action != null && action == MotionEvent.ACTION_UP) || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            lastTouch = null;
        }

        return super.onTouchEvent(event);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setOnCoverMoveListener(OnCoverMoveListener listener) {
        this.invalidate();
    }
}
