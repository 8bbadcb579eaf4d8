/*
 * Clips a standard ProgressBar to a rounded rectangle whose corner radius is half the view's
 * shorter side, giving pill-shaped ends. onSizeChanged rebuilds the path, and draw applies it
 * around the normal drawing. Before the first size change the path is empty.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedProgressBar extends ProgressBar {

    public Path clipPath = new Path();

    public RoundedProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundedProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public RoundedProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip from affecting anything drawn after
        // the bar.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        clipPath.reset();
        // For example, a 200x20 bar gets radius 10, so each short side becomes a full semicircle.
        int radius = Math.min(width, height) / 2;
        clipPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
    }
}
