/*
 * Draws a horizontal divider in #6B7380 across the list once for each ImageView found among the
 * direct children of each item layout. The divider's bottom edge sits at the image's vertical
 * midpoint, and it extends upward by the drawable's intrinsic height. Horizontal extent follows
 * the RecyclerView's padding when it clips to padding, and its full width otherwise.
 */
package app.bigdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 带imageview的自定义分割线
 */
public final class ImageDividerDecoration extends DividerItemDecoration {
    public ImageDividerDecoration(Context context) {
        // Orientation 0 is DividerItemDecoration's HORIZONTAL value; it is passed to the base
        // class, while onDraw below does its own drawing.
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        setDrawable(new ColorDrawable(Color.parseColor("#6B7380")));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a drawable, this defers to the base class instead of drawing.
        if (getDrawable() == null) {
            super.onDraw(canvas, parent, state);
            return;
        }
        int left;
        int right;
        // Saved here so the clip set below is undone by restore at the end.
        canvas.save();

        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            // Only one level is searched: an ImageView nested deeper inside an item, or an item
            // that is itself an ImageView, gets no divider.
            if(childAt instanceof ViewGroup){
                int childCount1 = ((ViewGroup) childAt).getChildCount();
                for (int j = 0; j < childCount1; j++) {
                    View child2 = ((ViewGroup) childAt).getChildAt(j);
                    if(child2 instanceof ImageView){
                        // Averages the image's getY and getBottom, both relative to its item
                        // layout. For example, getY 20 and bottom 60 give 40.
                        int top = (int) ((child2.getBottom() + child2.getY()) / 2);
                        // top - 高度
                        Drawable divider = getDrawable();
                        Intrinsics.checkNotNull(divider);
                        int intrinsicHeight = divider.getIntrinsicHeight();
                        Drawable boundsDivider = getDrawable();
                        Intrinsics.checkNotNull(boundsDivider);
                        boundsDivider.setBounds(left, top - intrinsicHeight, right, top);
                        Drawable drawDivider = getDrawable();
                        Intrinsics.checkNotNull(drawDivider);
                        drawDivider.draw(canvas);
                    }
                }
            }
        }
        canvas.restore();
    }
}
