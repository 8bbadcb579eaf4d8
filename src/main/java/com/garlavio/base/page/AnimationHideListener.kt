/*
 * Hides its Lottie view when an animation ends; INVISIBLE keeps the view's layout space, and
 * start, cancel and repeat events are ignored.
 */
package com.garlavio.base.page

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import logging.Logger

class AnimationHideListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        Logger.e("onAnimationEnd")
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
