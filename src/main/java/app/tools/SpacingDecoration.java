package app.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义 ItemDecoration 类，用于在 GridLayoutManager 中为子项添加间距
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Size of the inset in pixels; both inner half-gaps add up to one full spacing between
     * columns.
     */
    public final int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 重写 getItemOffsets 方法，为不同的子项设置偏移量
     * @param outRect 用于存储子项的矩形区域
     * @param view 子项的视图
     * @param parent RecyclerView 本身
     * @param state RecyclerView 的当前状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // 获取当前子项的位置
        int position = parent.getChildAdapterPosition(view);

        outRect.top = this.spacing; // 所有子项顶部添加间距
        // Example with spacing 48: the left column gets 48 left and 24 right, the right column
        // gets 24 left and 48 right, so the gap in the middle is 48, the same as the outer edges.
        if (position % 2 == 0) {  // 偶数位置的子项
            outRect.left = this.spacing;  // 添加左内边距
            outRect.right = this.spacing / 2;  // 添加右内边距
        } else {  // 奇数位置的子项
            outRect.left = this.spacing / 2;  // 添加左内边距
            outRect.right = this.spacing;  // 添加右内边距
        }
    }
}
