/*
 * Changes view visibility when an animation ends. The visible flag, fixed at construction, decides
 * which views change.
 */
package com.garlavio.g1.creation.pages

import android.animation.Animator
import android.view.View
import app.ext.ViewUtils
import app.config.DeviceUtils

internal class ViewVisibilityAnimatorListener(
    private val visible: Boolean,
    private val activity: G1CreationSongStepPlayActivity,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        if (visible) {
            // When showing, the title text is revealed only on devices that are not tablets.
            if (!DeviceUtils.isTablet(activity)) {
                ViewUtils.show(activity.binding.titleBar.titleText)
            }
        } else {
            // When hiding, the song info layout becomes invisible but keeps its space, and the
            // action layout, collect and more views are shown.
            activity.binding.songInfoLayout.root.visibility = View.INVISIBLE
            ViewUtils.show(activity.binding.actionLayout)
            ViewUtils.show(activity.binding.collect)
            ViewUtils.show(activity.binding.more)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
