/*
 * Constraint layout that clips itself and its children to a rounded rectangle. The clip path is
 * rebuilt from cornerRadius on every size change. Both draw and dispatchDraw apply the clip
 * between a canvas save and restoreToCount, so it never leaks into drawing that comes after this
 * view.
 */
package com.garlavio.study.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.DimensionUtilsKt;

public final class LessonConstraintLayout extends ConstraintLayout {
    public final Path clipPath = new Path();
    /**
     * In the layout editor the radius is a fixed 30 px; at run time it is 10 dp converted to
     * pixels. The radius is read only in onSizeChanged, so a new value shows after the next size
     * change.
     */
    public float cornerRadius = isInEditMode() ? 30.0F : DimensionUtilsKt.dpToPx(Integer.valueOf(10));

    public LessonConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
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
        Path clipPath = this.clipPath;
        float cornerRadius = this.cornerRadius;
        // The eight values are the x and y radii of each of the four corners, so every corner gets
        // the same rounding.
        clipPath.addRoundRect(0.0F, 0.0F, w, h,
                new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                Path.Direction.CW);
    }

    public LessonConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
