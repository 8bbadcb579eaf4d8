/*
 * Image view that draws a filled red dot near its top-end corner while showBadge is on;
 * setShowBadge redraws, and the badge paint is created on the first badge draw.
 */
package com.garlavio.views;

import android.content.Context;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatImageView;

public class BadgeImageView extends AppCompatImageView {

    public Paint badgePaint;
    public int badgeRadius;
    public boolean showBadge;

    protected BadgeImageView() {
        super(null);
    }

    public BadgeImageView(Context context) {
        super(context);
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public final void ensureBadgePaint() {
        if (badgePaint == null) {
            badgePaint = new Paint();
            badgePaint.setColor(Color.RED);
            badgePaint.setStyle(Paint.Style.FILL);
            badgePaint.setAntiAlias(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowBadge()) {
            ensureBadgePaint();
            // The position is in the canvas's local coordinates, so the badge does not shift with
            // where the view sits in its parent.
            float w = getWidth() - getPaddingEnd() - badgeRadius / 2f;
            int h = getPaddingTop() + badgeRadius;
            canvas.drawCircle(w, h, badgeRadius, badgePaint);
        }
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        invalidate();
    }
}
