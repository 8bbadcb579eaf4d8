/*
 * Progress bar clipped to a pill shape. The clip path is rebuilt on each size change and applied
 * around draw between a canvas save and restore.
 */
package com.garlavio.study.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ProgressBar;

@Deprecated
public class LessonProgressBar extends ProgressBar {
    /**
     * Holds the clip from the last size change and stays empty until the first layout.
     */
    public Path clipPath = new Path();

    public LessonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath.reset();
        // The radius is half the shorter side, using integer division. For example, a 200 x 21 bar
        // gets 21 / 2 = 10, which gives fully rounded ends.
        int halfSide = Math.min(w, h) / 2;
        Path clipPath = this.clipPath;
        float cornerRadius = halfSide;
        clipPath.addRoundRect(0.0F, 0.0F, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    public LessonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LessonProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
