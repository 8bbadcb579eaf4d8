/*
 * ConstraintLayout that lets each visible child take its own unconstrained size and places it
 * centred, with clipping off so parts outside the bounds still draw.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

public final class YYUnboundedConstraintLayout extends ConstraintLayout {
    public YYUnboundedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYUnboundedConstraintLayout(@NotNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
    }

    // children are measured without size limits so they may exceed this layout
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent call fixes this layout's own size from the incoming specs; the child measures
        // that follow replace the sizes the constraints gave.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // UNSPECIFIED with size 0 lets each child report its own desired size.
        int wUnspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int hUnspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(wUnspecified, hUnspecified);
            }
        }
    }

    // every visible child is centred in this layout
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout is never called, so positions come only from this centring; constraints,
        // margins and padding play no part.
        int parentWidth = r - l;
        int parentHeight = b - t;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;

            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();

            // Example: width 100 and a child 140 wide give cLeft = -20, so the child overhangs 20
            // px on each side.
            int cLeft = (parentWidth - cw) / 2;
            int cTop = (parentHeight - ch) / 2;

            child.layout(cLeft, cTop, cLeft + cw, cTop + ch);
        }
    }
}
