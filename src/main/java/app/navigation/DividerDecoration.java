/*
 * RecyclerView decoration that draws a thin divider under every item, in the given colour, with
 * extra space above the first item. The side inset is fixed at 16dp and the divider height at 1dp.
 * getItemOffsets reserves that height under each item so the rectangle onDraw paints at each
 * child's bottom fills the reserved gap. A second constructor supplies defaults for colour and top
 * spacing through a bit mask.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import org.jetbrains.annotations.NotNull;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    @ColorInt
    public final int color;
    @Dimension
    public final int topSpacing;
    @Dimension
    public final int bottomSpacing;
    @Dimension
    public final int sideInset;
    public final Paint paint;

    public DividerDecoration(
            @NotNull Context context,
            @ColorInt int color,
            @Dimension int topSpacing){
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        this.color = color;
        this.topSpacing = topSpacing;
        // The side inset is fixed at 16dp on both edges; it cannot be changed through the
        // constructor.
        this.sideInset = DimensionUtilsKt.dpToPx(16);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // The divider is 1dp tall, and this value serves both as the gap reserved under each item
        // and as the height of the drawn strip.
        this.bottomSpacing = DimensionUtilsKt.dpToPx(1);

    }

    /**
     * Mask bit 2 replaces the colour with the theme10 colour resource, and bit 4 replaces
     * topSpacing with 14dp; mask 6 uses both defaults, and arguments whose bit is clear are kept.
     */
    public DividerDecoration(Context context, int color, int topSpacing, int mask, DefaultConstructorMarker marker) {
        this(context,
                (mask & 2) != 0 ? context.getColor(R.color.theme10) : color,
                (mask & 4) != 0 ? DimensionUtilsKt.dpToPx(Integer.valueOf(14)) : topSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // Only adapter position 0 receives the top spacing; every item, the first included, gets
        // the 1dp bottom gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = bottomSpacing;
        if (position == 0) {
            outRect.top = topSpacing;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childCount = parent.getChildCount();
        int left = sideInset;
        // With a 1080px-wide list and a 16dp inset of 48px, the divider spans x 48 to 1032.
        int right = parent.getWidth() - sideInset;

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
            int top = child.getBottom();
            int bottom = top + bottomSpacing;
            canvas.drawRect((float)left, (float)top, (float)right, (float)bottom, paint);
        }
    }

}
