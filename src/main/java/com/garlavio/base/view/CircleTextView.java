/*
 * Text view whose content is clipped to the largest circle centered in it, with the circle path
 * rebuilt each time the size changes.
 */
package com.garlavio.base.view;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatTextView;

public class CircleTextView extends AppCompatTextView {
    public Path path;

    @Override
    public void onDraw(Canvas canvas) {
        int save = canvas.save();
        // save and restoreToCount keep the circular clip limited to this draw pass.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.path.reset();
        int centerX = width / 2;
        int centerY = height / 2;
        // Radius is half the smaller side: a 100 by 60 view gives a circle of radius 30 centered
        // at (50, 30).
        this.path.addCircle((float) centerX, (float) centerY, (float) Math.min(centerX, centerY), Path.Direction.CW);
    }

    protected CircleTextView() {
        super(null);
    }
}
