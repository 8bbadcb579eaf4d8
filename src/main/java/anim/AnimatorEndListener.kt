package anim

import android.animation.Animator

/**
 * Animator listener for callers that only act when an animation ends; the other callbacks do
 * nothing unless overridden.
 */
abstract class AnimatorEndListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
