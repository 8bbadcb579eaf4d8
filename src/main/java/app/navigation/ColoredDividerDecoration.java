/*
 * RecyclerView decoration that puts a coloured strip below every item. getItemOffsets reserves
 * bottomSpacing under each item and topSpacing above the first, and onDraw paints a rectangle of
 * exactly bottomSpacing height into the gap under each visible child, horizontally inset by
 * startInset and endInset. Because the drawing happens in onDraw, the strip sits beneath the item
 * views.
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

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredDividerDecoration extends RecyclerView.ItemDecoration{

    @NotNull
    public final Context context;
    @Dimension
    public final int bottomSpacing;
    @Dimension
    public final int startInset;
    @Dimension
    public final int endInset;
    @Dimension
    public final int topSpacing;
    @ColorInt
    public final int color;
    public final Paint paint;

    public ColoredDividerDecoration(@NotNull Context context,
                                    @Dimension int bottomSpacing,
                                    @Dimension int startInset,
                                    @Dimension int endInset,
                                    @Dimension int topSpacing,
                                    @ColorInt int color){
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bottomSpacing = bottomSpacing;
        this.startInset = startInset;
        this.endInset = endInset;
        this.topSpacing = topSpacing;
        this.color = color;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        // Anti-aliasing and colour are set once here, so each draw pass reuses the same Paint
        // instead of allocating one.
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // Only adapter position 0 gets the top spacing. A view with no adapter position, such as
        // one being removed, reports -1 and gets only the bottom gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = bottomSpacing;
        if (position == 0) {
            outRect.top = topSpacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childCount = parent.getChildCount();
        int left = startInset;
        // The strip spans from startInset to the parent width minus endInset; with width 1080,
        // startInset 32 and endInset 48 it covers x 32 to 1032.
        int right = parent.getWidth() - endInset;
        paint.setColor(color);
        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
            // Each strip starts at the child's bottom edge and is bottomSpacing tall, so it fills
            // exactly the gap reserved in getItemOffsets.
            int top = child.getBottom();
            int bottom = top + bottomSpacing;
            canvas.drawRect((float)left, (float)top, (float)right, (float)bottom, paint);
        }
    }
}
