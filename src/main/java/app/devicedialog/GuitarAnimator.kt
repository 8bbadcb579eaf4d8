/*
 * Plays short result overlays inside a FrameLayout: each is a view inflated from a binding, tagged
 * with a kind string ("fail", "success", "combo", "miss") and added to the container. Each show
 * call first passes the container to removeOtherViews, which fades out and removes every child
 * with a different tag. After that fade only one kind stays on screen. Fail and success views play
 * a JSON animation in their animView, then fade out and remove themselves; combo and miss views
 * are reused if present and driven by startPlayStateAnimator. The running play-state animator is
 * stored as the tag of the overlay's first child, which is where removeOtherViews, the show calls,
 * stop, pause and resume look for it.
 */
package app.devicedialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import anim.AnimatorEndListener
import app.binding.LayoutSmartGuitarPlayFailedBinding
import app.binding.PhraseResultBinding
import app.binding.SmartGuitarPlayComboBinding
import app.binding.SmartGuitarPlayMissBinding
import app.binding.SmartGuitarPlaySuccessBinding
import com.garlavio.doriff.R
import font.FontDelegate
import logging.Logger

/**
 * Holds no state of its own: everything it tracks lives in the container's children and their
 * tags, so one instance can serve any number of containers.
 */
class GuitarAnimator {

    companion object {

        /**
         * Drives the fade-out in removeOtherViews: alpha and both scales equal the animated value,
         * so views shrink toward nothing as they fade, e.g. 0.5 gives half alpha and half size.
         */
        private fun updateViewsScale(views: List<View>, animation: ValueAnimator) {
            val fraction = animation.animatedValue as Float
            views.forEach {
                it.alpha = fraction
                it.scaleX = fraction
                it.scaleY = fraction
            }
        }

        /**
         * Maps the animated value v to alpha v and scale 0.8 + 0.2v, so the icon grows from 80% to
         * full size while fading in: v = 0.5 gives alpha 0.5 and scale 0.9, v = 1 gives alpha 1
         * and scale 1.
         */
        private fun updateFailBindingScale(binding: LayoutSmartGuitarPlayFailedBinding, animation: ValueAnimator) {
            val fraction = animation.animatedValue as Float
            binding.stateIcon.alpha = fraction
            val scale = 0.8f + 0.2f * fraction
            binding.stateIcon.scaleX = scale
            binding.stateIcon.scaleY = scale
        }

        private fun updateSuccessBindingScale(binding: SmartGuitarPlaySuccessBinding, animation: ValueAnimator) {
            val fraction = animation.animatedValue as Float
            binding.stateIcon.alpha = fraction
            val scale = 0.8f + 0.2f * fraction
            binding.stateIcon.scaleX = scale
            binding.stateIcon.scaleY = scale
        }

        /**
         * Same 0.8-to-1 mapping applied to the whole group; used by the appear step of
         * startPlayStateAnimator.
         */
        private fun updateGroupScale(view: ViewGroup, animation: ValueAnimator) {
            val fraction = animation.animatedValue as Float
            view.alpha = fraction
            val scale = 0.8f + 0.2f * fraction
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * Starts a 100 ms fade of every child whose tag differs from tag and removes them when it ends
     * or is cancelled; children carrying tag are left alone, and an empty container does nothing.
     * Returns at once, so the old views are still children while the caller adds its own.
     */
    fun removeOtherViews(container: FrameLayout, tag: String) {
        if (container.childCount > 0) {
            val notTagViews = container.children.filter { it.tag != tag }.toList()
            if (notTagViews.isNotEmpty()) {
                Logger.instance.log("removeNotTagViews:${notTagViews.size}")
                // Stops the play-state animator kept in the first child's tag so it no longer
                // writes alpha and scale while this fade runs; children without such a tag are
                // skipped by the safe casts.
                notTagViews.forEach {
                    (it as? ViewGroup)?.getChildAt(0)?.run {
                        (this.tag as? ValueAnimator)?.cancel()
                    }
                }

                val fadeOutAnim = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    duration = 100
                    addUpdateListener { updateViewsScale(notTagViews, it) }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        // Removing on cancel as well as on end means a cancelled fade still takes
                        // the views out.
                        override fun onAnimationCancel(animation: Animator) {
                            notTagViews.forEach { container.removeView(it) }
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            notTagViews.forEach { container.removeView(it) }
                        }
                    })
                }
                fadeOutAnim.start()
            }
        }
    }

    /**
     * Flow: clear other kinds, add a fresh fail view, fade its state icon in over 200 ms while
     * animView plays prompt_fail.json, then after that animation ends fade the whole root out over
     * 200 ms and remove it. Each call inflates a new view.
     */
    fun showFail(container: FrameLayout) {
        removeOtherViews(container, "fail")
        val failAnim = LayoutSmartGuitarPlayFailedBinding.inflate(LayoutInflater.from(container.context))
        failAnim.root.tag = "fail"
        failAnim.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(failAnim.root)
        // This appear animator is not stored in any tag, so removeOtherViews, pause, resume and
        // stop do not reach it.
        val appear = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200
            addUpdateListener(AnimatorUpdateListener { updateFailBindingScale(failAnim, it) })
        }
        appear.start()
        val anim = failAnim.animView
        anim.setAnimation("prompt_fail.json")
        anim.addAnimatorListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    duration = 200
                    addUpdateListener { updateRootScale(failAnim, it) }
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            container.removeView(failAnim.root)
                        }
                    })
                }
                fadeOut.start()
            }

            // Reverse of the appear mapping on the root: as v goes from 1 to 0, alpha drops to 0
            // and scale shrinks from 1 to 0.8.
            private fun updateRootScale(binding: LayoutSmartGuitarPlayFailedBinding, animation: ValueAnimator) {
                val fraction = animation.animatedValue as Float
                binding.root.alpha = fraction
                val scale = 0.8f + 0.2f * fraction
                binding.root.scaleX = scale
                binding.root.scaleY = scale
            }
        })
        anim.playAnimation()
    }

    /**
     * Same sequence as showFail with the success layout, the "success" tag and
     * prompt_success.json.
     */
    fun showSuccess(container: FrameLayout) {
        removeOtherViews(container, "success")
        val successAnim = SmartGuitarPlaySuccessBinding.inflate(LayoutInflater.from(container.context))
        successAnim.root.tag = "success"
        successAnim.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.addView(successAnim.root)
        val appear = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200
            addUpdateListener(AnimatorUpdateListener { updateSuccessBindingScale(successAnim, it) })
        }
        appear.start()
        val anim = successAnim.animView
        anim.setAnimation("prompt_success.json")
        anim.addAnimatorListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    duration = 200
                    addUpdateListener { updateRootScale(successAnim, it) }
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            container.removeView(successAnim.root)
                        }
                    })
                }
                fadeOut.start()
            }

            private fun updateRootScale(binding: SmartGuitarPlaySuccessBinding, animation: ValueAnimator) {
                val fraction = animation.animatedValue as Float
                binding.root.alpha = fraction
                val scale = 0.8f + 0.2f * fraction
                binding.root.scaleX = scale
                binding.root.scaleY = scale
            }
        })
        anim.playAnimation()
    }

    fun showCombo(container: FrameLayout, count: Int) {
        removeOtherViews(container, "combo")
        // Starting value for the appear step; stays 0 for a newly inflated view.
        var previousStartScale = 0.0f
        // Reuses an existing combo view so repeated counts update one view in place instead of
        // stacking new ones.
        var comboAnim = container.children.firstOrNull { it.tag == "combo" }
        if (comboAnim == null) {
            comboAnim = SmartGuitarPlayComboBinding.inflate(LayoutInflater.from(container.context)).run {
                val root = this.root
                root.tag = "combo"
                root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                container.addView(root)
                // The font is set only when the view is inflated; a reused view keeps it.
                this.count.typeface = FontDelegate.typefaceLoader.load(container.context)
                root
            }
        } else {
            // Stop the running animator and continue from its current value
            val group = comboAnim as ViewGroup
            val running = group.getChildAt(0).tag as? ValueAnimator
            // Listeners are removed before cancel because cancel reports an end to listeners,
            // which would otherwise start the hold-and-fade of the old run.
            running?.removeAllListeners()
            running?.cancel()
            // animatedValue still holds the last value after cancel: cut off mid-fade at 0.4, the
            // new appear runs from 0.4 to 1 in 120 ms; cut off while holding at 1, it gets
            // duration 0.
            previousStartScale = running?.animatedValue as? Float ?: 0.0f
        }
        // Looked up by id on the root because a reused view has no binding at hand.
        comboAnim.findViewById<TextView>(R.id.count).text = count.toString()
        startPlayStateAnimator(container, comboAnim as ViewGroup, previousStartScale)
    }

    /**
     * Same reuse-and-continue logic as showCombo, without a number to show.
     */
    fun showMiss(container: FrameLayout) {
        var previousStartScale = 0.0f
        // Counted before removeOtherViews; that call removes views only when its fade finishes, so
        // the count is unchanged either way and just skips the lookup for an empty container.
        val childCount = container.childCount
        removeOtherViews(container, "miss")
        var missAnim = if (childCount > 0) {
            container.children.firstOrNull { it.tag == "miss" }
        } else {
            null
        }
        if (missAnim == null) {
            missAnim = SmartGuitarPlayMissBinding.inflate(LayoutInflater.from(container.context)).apply {
                root.tag = "miss"
                root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                container.addView(root)
            }.root
        } else {
            // Stop the running animator and continue from its current value
            val group = missAnim as ViewGroup
            val running = group.getChildAt(0).tag as? ValueAnimator
            running?.removeAllListeners()
            running?.cancel()
            previousStartScale = running?.animatedValue as? Float ?: 0.0f
        }
        startPlayStateAnimator(container, missAnim as ViewGroup, previousStartScale)
    }

    /**
     * Like showFail but with PhraseResultBinding, no layout params set here and no appear step:
     * the root shows at full alpha and scale at once and only fades out after prompt_fail.json
     * ends.
     */
    fun showFailPrompt(container: FrameLayout) {
        removeOtherViews(container, "fail")
        val failAnim = PhraseResultBinding.inflate(LayoutInflater.from(container.context))
        failAnim.root.tag = "fail"
        container.addView(failAnim.root)
        val anim = failAnim.animView
        anim.setAnimation("prompt_fail.json")
        anim.addAnimatorListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    duration = 200
                    addUpdateListener { updateRootScale(failAnim, it) }
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            container.removeView(failAnim.root)
                        }
                    })
                }
                fadeOut.start()
            }

            private fun updateRootScale(binding: PhraseResultBinding, animation: ValueAnimator) {
                val fraction = animation.animatedValue as Float
                binding.root.alpha = fraction
                val scale = 0.8f + 0.2f * fraction
                binding.root.scaleX = scale
                binding.root.scaleY = scale
            }
        })
        anim.playAnimation()
    }

    /**
     * Same as showFailPrompt with the "success" tag and prompt_success.json.
     */
    fun showSuccessPrompt(container: FrameLayout) {
        removeOtherViews(container, "success")
        val successAnim = PhraseResultBinding.inflate(LayoutInflater.from(container.context))
        successAnim.root.tag = "success"
        container.addView(successAnim.root)
        val anim = successAnim.animView
        anim.setAnimation("prompt_success.json")
        anim.addAnimatorListener(object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    duration = 200
                    addUpdateListener { updateRootScale(successAnim, it) }
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            container.removeView(successAnim.root)
                        }
                    })
                }
                fadeOut.start()
            }

            private fun updateRootScale(binding: PhraseResultBinding, valueAnim: ValueAnimator) {
                val fraction = valueAnim.animatedValue as Float
                binding.root.alpha = fraction
                val scale = 0.8f + 0.2f * fraction
                binding.root.scaleX = scale
                binding.root.scaleY = scale
            }
        })
        anim.playAnimation()
    }

    /**
     * Chains two animators on anim: an appear from previousStartScale to 1, then a 1200 ms
     * hold-and-fade that removes anim from the container. Each stores itself in the tag of anim's
     * first child as it is built, so the tag points at the stage now running, which showCombo,
     * showMiss, removeOtherViews, stop, pause and resume rely on. Returns the appear animator.
     */
    fun startPlayStateAnimator(
        container: FrameLayout,
        anim: ViewGroup,
        previousStartScale: Float,
    ): ValueAnimator {
        Logger.instance.log("showPlayStateAnimator:$previousStartScale")

        val appear = ValueAnimator.ofFloat(previousStartScale, 1.0f).apply {
            anim.getChildAt(0).tag = this
            // Duration scales with the distance left: from 0 it takes 200 ms, from 0.5 it takes
            // 100 ms, from 1 it takes 0.
            duration = ((1 - previousStartScale) * 200).toLong()
            addUpdateListener { updateGroupScale(anim, it) }
            addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Stay fully visible for most of the duration, fade out in the last segment
                    val fadeOut = ValueAnimator.ofFloat(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f).apply {
                        // Replaces the appear animator in the tag so later cancel, pause and
                        // resume act on this stage.
                        anim.getChildAt(0).tag = this
                        // Seven keyframes split the animated fraction into six equal parts; the
                        // first five keep the value at 1 and only the last falls to 0, with time
                        // spread over them by the animator's interpolator.
                        duration = 1200
                        addUpdateListener { valueAnimator ->
                            val fraction = valueAnimator.animatedValue as Float
                            anim.alpha = fraction
                            val scale = 0.8f + 0.2f * fraction
                            anim.scaleX = scale
                            anim.scaleY = scale
                            // Removal happens here rather than in an end listener, so cancelling
                            // this stage leaves the view in place; 0 is reached only at the last
                            // keyframe, and the play-time check requires at least 100 ms to have
                            // run.
                            if (fraction == 0f && valueAnimator.currentPlayTime >= 100L) {
                                Logger.instance.log("onAnimationEnd removeView")
                                container.removeView(anim)
                            }
                        }
                    }
                    fadeOut.start()
                }
            })
        }
        appear.start()
        return appear
    }

    // ---- Animation calls of the smart guitar web page (SmartGuitarPage) ----

    /** Shows the animation layer over the web page. */
    fun showTip(container: FrameLayout) {
        container.visibility = View.VISIBLE
    }

    /** Hides the animation layer; what runs in it keeps its state until stop. */
    fun hideTip(container: FrameLayout) {
        container.visibility = View.GONE
    }

    /** Shows the number from the page with the combo count's appear, hold and fade. */
    fun playNumber(container: FrameLayout, num: Int) {
        showCombo(container, num)
    }

    /** Cancels the running play-state animators and clears the layer. */
    fun stop(container: FrameLayout) {
        container.children.forEach {
            ((it as? ViewGroup)?.getChildAt(0)?.tag as? ValueAnimator)?.cancel()
        }
        container.removeAllViews()
    }

    /**
     * Pauses only the play-state animators kept in first-child tags; the fail and success
     * animations and the removeOtherViews fades keep running.
     */
    fun pause(container: FrameLayout) {
        container.children.forEach {
            ((it as? ViewGroup)?.getChildAt(0)?.tag as? ValueAnimator)?.pause()
        }
    }

    /**
     * Counterpart of pause, reaching the same tag-held animators.
     */
    fun resume(container: FrameLayout) {
        container.children.forEach {
            ((it as? ViewGroup)?.getChildAt(0)?.tag as? ValueAnimator)?.resume()
        }
    }

}
