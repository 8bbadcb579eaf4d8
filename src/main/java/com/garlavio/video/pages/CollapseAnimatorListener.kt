/*
 * When a collapse animation ends, it starts the given follow-up animator if the panel was
 * expanded, then always hides the activity's info panel; it ignores other animation events.
 */
package com.garlavio.video.pages

import android.animation.Animator
import android.animation.ValueAnimator

class CollapseAnimatorListener(
        private val expanded: Boolean,
        private val animator: ValueAnimator,
        private val activity: VideoActivity
    ): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        if (expanded)
            animator.start()
        activity.setInfoPanelVisible(false)
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
