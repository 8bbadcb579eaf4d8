/*
 * Draws one filled, anti-aliased circle centered in the view whose diameter is the smaller of
 * width and height; the colors set through it go to the circle paint.
 */
package com.garlavio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garlavio.doriff.R;

@qw.a_2
public final class CircleView extends View {
    public final Paint paint;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getContext().getColor(R.color.transparent));
    }

    public final Paint getPaint() {
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int r = Math.min(getWidth(), getHeight());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2f, paint);
    }

    public final void setColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Overridden so the color fills the circle paint instead of the view background; setColor
     * takes the same path.
     */
    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
