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
            // On tablets the title text stays as it is when the overlay shows.
            if (!DeviceUtils.isTablet(activity)) {
                ViewUtils.show(activity.getBinding().titleBar.titleText)
            }
        } else {
            activity.getBinding().playOverlay.root.visibility = View.INVISIBLE
            ViewUtils.show(activity.getBinding().actionLayout)
            ViewUtils.show(activity.getBinding().collect)
            ViewUtils.show(activity.getBinding().more)
        }
    }

    /**
     * A cancelled animation leaves views as they were; some animators also call end after cancel.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
