/*
 * Builds equal-width item cells and bold label text, and places markers along a seekbar's height
 * so that each item's marker sits at a height proportional to its index. attachSeekbarListener
 * runs once the item views are in place: it finds the first ConstraintLayout child holding
 * line_group and registers a one-shot listener on its seekbar. When layout runs, that listener
 * reads the seekbar's measured height and moves v_l_1 and center_value_text in every
 * ConstraintLayout child of the same parent. resetItemViews greys the name texts and disables the
 * seekbars found in the second layout.
 */
package app.jaltarex

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ext.dpToPx
import com.garlavio.doriff.R

/**
 * 进度条布局辅助类，封装进度条相关布局创建和处理逻辑
 */
object SeekbarLayoutHelper {

    /**
     * 创建进度条容器的LayoutParams
     */
    fun createWeightLayoutParams(): LinearLayout.LayoutParams {
        // A width of 0 with weight 1 makes siblings with the same weight share the row's free
        // width equally; three such cells each get a third.
        return LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1f
        )
    }

    /**
     * 创建统一样式的TextView
     */
    fun createStyledTextView(context: Context): TextView {
        return TextView(context).apply {
            this.textSize = 14f
            this.gravity = Gravity.CENTER
            this.setTextColor(context.getColor(R.color.text_1))
            this.typeface = Typeface.DEFAULT_BOLD // 粗体
            this.setPadding(0, 8.dpToPx(), 0, 8.dpToPx())
            this.setBackgroundColor(context.getColor(R.color.navigation))
        }
    }

    /**
     * 为进度条添加自适应全局布局监听器
     * 
     * @param enabledItemLayout 启用的item布局容器
     * @param totalItems 总item数量
     * @param itemIndex 当前item的索引（从0开始）
     */
    fun attachSeekbarListener(
        enabledItemLayout: ViewGroup,
        totalItems: Int,
        itemIndex: Int
    ) {
        // 找到包含进度条的布局（ConstraintLayout）
        for (child in enabledItemLayout.children) {
            if (child is ConstraintLayout) {
                // Only the first ConstraintLayout that contains line_group gets a listener; other
                // children are skipped, and if none matches, nothing is attached.
                val seekbarLayout = child.findViewById<View>(R.id.line_group)
                if (seekbarLayout != null) {
                    val seekbar = child.findViewById<View>(R.id.seekbar)
                    val listener = SeekbarLayoutListener(
                        seekbar = seekbar,
                        parentLayout = enabledItemLayout,
                        itemIndex = itemIndex,
                        totalItems = totalItems
                    )
                    seekbar.viewTreeObserver.addOnGlobalLayoutListener(listener)
                    return // 找到第一个包含进度条的布局后退出
                }
            }
        }
    }

    /**
     * 重置两个布局中的所有View
     * 遍历子View并重置其状态
     *
     * @param context Context对象，用于获取颜色资源
     * @param itemNameLayout 项目名称布局
     * @param itemSeekbarLayout 项目进度条布局
     */
    fun resetItemViews(
        context: android.content.Context?,
        itemNameLayout: ViewGroup,
        itemSeekbarLayout: ViewGroup
    ) {
        // 1. 重置 itemNameLayout 中的 TextView（只遍历 TextView）
        for (i in 0 until itemNameLayout.childCount) {
            val childView = itemNameLayout.getChildAt(i)
            if (childView is TextView) {
                // With a null context the whole method returns at the first TextView, so no
                // SeekBar below is disabled either; if there are no TextView children, the null
                // context is never checked.
                context?.let { childView.setTextColor(it.getColor(R.color.text_3)) } ?: return
            }
        }

        // 2. 重置 itemSeekbarLayout 中的 SeekBar（只遍历 ViewGroup，其他 View 直接跳过）
        for (i in 0 until itemSeekbarLayout.childCount) {
            val childView = itemSeekbarLayout.getChildAt(i)
            if (childView is ViewGroup) {
                val viewGroup = childView
                for (j in 0 until viewGroup.childCount) {
                    val nestedChild = viewGroup.getChildAt(j)
                    // findViewById also checks nestedChild itself and all its descendants, so a
                    // seekbar at any depth under it is found.
                    val seekbar = nestedChild.findViewById<SeekBar>(R.id.seekbar)
                    seekbar?.isEnabled = false
                }
            }
        }
    }

    /**
     * 进度条自适应全局布局监听器
     * 
     * @param seekbar 当前View（用于获取高度）
     * @param parentLayout 父布局
     * @param itemIndex 当前item的索引（从0开始）
     * @param totalItems 总item数量
     */
    private class SeekbarLayoutListener(
        private val seekbar: View,
        private val parentLayout: ViewGroup,
        private val itemIndex: Int,
        private val totalItems: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 移除监听器避免重复调用
            seekbar.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // The height is read inside the callback because it is only known after layout; read
            // any earlier, it may still be 0.
            val height = seekbar.height

            // 遍历父布局，处理所有包含 center_value_text 的 ConstraintLayout
            for (child in parentLayout.children) {
                if (child is ConstraintLayout) {
                    val centerTextView = child.findViewById<View>(R.id.center_value_text)
                    if (centerTextView != null) {
                        // Both markers use top = 10dp + (height - 20dp) * (1 -
                        // itemIndex/totalItems), which leaves 10dp at each end; if 10dp is 30px, a
                        // height of 260 and item 1 of 4 give 30 + 200 * 0.75 = 180, and index 0
                        // sits lowest at 230.
                        val vl1View = child.findViewById<View>(R.id.v_l_1)
                        val centerView = centerTextView

                        // 计算位置
                        (vl1View?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                            params.topMargin = (10.dpToPx() +
                                    (height - 20.dpToPx()) * (1 - itemIndex.toFloat() / totalItems)).toInt()
                            // Assigning layoutParams again requests a new layout, so the changed
                            // margin takes effect.
                            vl1View.layoutParams = params
                        }

                        // The text is raised by half its own height so that it is centred on the
                        // marker line; that height comes from the layout that just ran, so a 40px
                        // text moves from 180 to 160.
                        centerView.layoutParams = (centerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = (10.dpToPx() +
                                    (height - 20.dpToPx()) * (1 - itemIndex.toFloat() / totalItems)).toInt() -
                                    centerView.height / 2
                        }
                    }
                }
            }
        }
    }
}
