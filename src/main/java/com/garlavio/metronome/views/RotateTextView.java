/*
 * A text view that draws its text rotated by a settable number of degrees and always measures
 * itself square, using its measured width for both sides.
 */
package com.garlavio.metronome.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class RotateTextView extends AppCompatTextView {
    public int degrees;
    public RotateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
    /**
     * Invalidating schedules a redraw, so the new angle shows without a layout pass. RoundDialView
     * sets 35 and -35 here.
     */
    public final  void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
        // Saving first lets restore undo the translate and the rotate, so later drawing on the
        // same canvas is not rotated.
        canvas.save();
        // Draws the text rotated by the given degrees around the view's center.
        canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
        canvas.rotate((float) degrees, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the view square, sized by its measured width.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
