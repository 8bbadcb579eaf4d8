/*
 * Shows a brief coloured gradient strip over the bottom of an Activity. The strip view is created
 * lazily on first use and attached to the window's content FrameLayout once. Each show call then
 * recolours it and fades it in and out.
 */
package app.practice

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config.ColorUtils
import app.ext.ViewUtils
import app.ext.dpToPx
import chord.theory.ChordTheory

class ChordHintView(val activity: Activity) {
  /**
   * The view is created only when first read, so no view exists until show is called.
   */
  private val lazyView = lazy { View(activity) }

  val view: View by lazyView

  fun show(colorIndex: Int, onShown: (() -> Unit)? = null) {
    ViewUtils.show(view)
    val gradientDrawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE

      // The two stops are the key colour at alpha 0 and at alpha 150. GradientDrawable's default
      // top-to-bottom orientation makes the strip clear at its top and tinted at its bottom.
      // colorIndex must be a valid index into keyColors.
      colors = intArrayOf(
        ColorUtils.withAlpha(
          ChordTheory.keyColors[colorIndex], 0
        ),
        ColorUtils.withAlpha(
          ChordTheory.keyColors[colorIndex], 150
        )
      )

      gradientType = GradientDrawable.LINEAR_GRADIENT
    }

    // Attaching happens only while the view has no parent, so onShown runs just on the first show
    // and not on later calls.
    if (view.parent == null) {
      val contentView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)

      val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        dpToPx(200)
      ).apply {
        gravity = Gravity.BOTTOM
      }
      contentView.addView(view, layoutParams)
      view.bringToFront()

      onShown?.invoke()
    }

    view.background = gradientDrawable

    // Alpha rises from 0 to 1 and back to 0 within 300 ms. The view is hidden both when the
    // animation ends and when it is cancelled.
    val animator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
      duration = 300
      addUpdateListener { animation ->
        view.alpha = animation.animatedValue as Float
      }
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
          ViewUtils.gone(view)
        }

        override fun onAnimationCancel(animation: Animator) {
          ViewUtils.gone(view)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
      })
    }

    animator.start()
  }
}
