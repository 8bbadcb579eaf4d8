/*
 * Shows the visual feedback for combos and phrase results: a Lottie combo background, a "COMBO X
 * n" counter that pops and then hides, and success or fail prompts added to a container. Prompts
 * are tagged views. Before a new prompt is added, `removeViewsNotTagged` fades out and removes any
 * sibling with a different tag, so a success prompt and a fail prompt never stay on screen
 * together. The shared main-thread handler holds the counter's delayed hide, and each new count
 * clears that pending hide. Each prompt removes itself from the container after its fade-out.
 */
package app.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import anim.AnimatorEndListener
import app.binding.PhraseResultBinding
import app.ext.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import logging.Logger

class ComboEffects {
    /**
     * Runs on the main looper so the delayed hide of the counter touches views on the UI thread.
     * `showComboCount` clears all of its pending messages.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Views whose tag equals `tag` are kept, so prompts of the same kind can pile up. Views with
     * any other tag, including no tag, fade out and are removed.
     */
    fun removeViewsNotTagged(layout: FrameLayout, tag: String) {
        if (layout.childCount > 0) {
            val notTagViews = layout.children.filter { it.tag != tag }.toList()
            if (notTagViews.isNotEmpty()) {
                Logger.log("removeNotTagViews:${notTagViews.size}")
                // A child view's first child may hold a running ValueAnimator as its tag. It is
                // stopped here so it doesn't keep animating a view that is about to be removed.
                notTagViews.forEach { view ->
                    ((view as? ViewGroup)?.getChildAt(0)?.tag as? ValueAnimator)?.cancel()
                }
                // Over 100 ms, alpha and scale fall together from 1 to 0 on every outgoing view.
                ValueAnimator.ofFloat(1F, 0F).apply {
                    duration = 100
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        notTagViews.forEach {
                            it.alpha = value
                            it.scaleX = value
                            it.scaleY = value
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        // The views are removed only when the fade ends or is cancelled, so they
                        // stay in the layout while they shrink.
                        override fun onAnimationEnd(animation: Animator) {
                            notTagViews.forEach {
                                layout.removeView(it)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {
                            notTagViews.forEach {
                                layout.removeView(it)
                            }
                        }

                    })
                    start()
                }

            }
        }
    }

    /**
     * The file index is `amount + 1`, so amount 0 plays "drums/combo3.json" and amount 5 plays
     * "drums/combo8.json". Any amount outside -1..5 throws ArrayIndexOutOfBoundsException.
     */
    fun showComboBackground(animView: LottieAnimationView, amount: Int) {
        Logger.log("showComboBackgroundAnimation:$amount")
        ViewUtils.show(animView);
        animView.setAnimation(comboAnimationFiles[amount + 1])
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The view is hidden when playback finishes or is cancelled, so it is only visible
            // while the animation runs.
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.hide(animView)
            }

            override fun onAnimationCancel(animation: Animator) {
                ViewUtils.hide(animView)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animView.playAnimation()

    }

    /**
     * `color` must be a string that `Color.parseColor` accepts, or it throws. When `color` is
     * null, the view keeps its current text color.
     */
    fun showComboCount(countView: TextView, amount: Int, color: String?) {
        Logger.log("showComboCount:$amount, $color")
        countView.text = "COMBO X $amount"
        color?.let { countView.setTextColor(Color.parseColor(color)) }
        ViewUtils.show(countView)
        // Drops any hide still pending from an earlier count, so a quick second combo doesn't get
        // hidden by the first combo's timer.
        handler.removeCallbacksAndMessages(null)
        // Pops the text from scale 1 to 1.3 and back to 1 in 150 ms.
        ObjectAnimator.ofPropertyValuesHolder(
            countView,
            PropertyValuesHolder.ofFloat("scaleX", 1F, 1.3F, 1F),
            PropertyValuesHolder.ofFloat("scaleY", 1F, 1.3F, 1F)
        ).apply {
            duration = 150
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The counter stays visible for 1.5 s after the pop ends, unless another call
                    // clears this callback first.
                    handler.postDelayed({ ViewUtils.hide(countView) }, 1500)
                }

                override fun onAnimationStart(animation: Animator) {
                    ViewUtils.show(countView)
                }

                override fun onAnimationCancel(animation: Animator) {
                    ViewUtils.hide(countView)
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            if (isRunning) {
                cancel()
            }
            start()
        }
    }


    /**
     * The "fail" tag keeps fail prompts in the container and causes any success prompt there to be
     * faded out.
     */
    fun showFailPrompt(container: FrameLayout) {
        removeViewsNotTagged(container, "fail")
        PhraseResultBinding.inflate(LayoutInflater.from(container.context)).apply {
            root.tag = "fail"
            container.addView(root)
            animView.apply {
                setAnimation("prompt_fail.json")
                // Once the Lottie animation ends, the root fades for 200 ms and then removes
                // itself from the container.
                addAnimatorListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        ValueAnimator.ofFloat(1F, 0F).apply {
                            addListener(object : AnimatorEndListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    container.removeView(root)
                                }
                            })
                            duration = 200
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                root.alpha = value
                                // Maps the fade value 1..0 onto a scale of 1..0.8. For example, a
                                // value of 0.5 gives a scale of 0.9.
                                val scale = 0.8f + value * 0.2f
                                root.scaleX = scale
                                root.scaleY = scale
                            }
                            start()
                        }
                    }
                })
                playAnimation()
            }
        }

    }

    /**
     * Works the same way as `showFailPrompt`, with the "success" tag and the success animation.
     */
    fun showSuccessPrompt(container: FrameLayout) {
        removeViewsNotTagged(container, "success")
        PhraseResultBinding.inflate(LayoutInflater.from(container.context)).apply {
            root.tag = "success"
            container.addView(root)
            animView.apply {
                setAnimation("prompt_success.json")
                addAnimatorListener(object : AnimatorEndListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        ValueAnimator.ofFloat(1F, 0F).apply {
                            addListener(object : AnimatorEndListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    container.removeView(root)
                                }
                            })
                            duration = 200
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                root.alpha = value
                                val scale = 0.8f + value * 0.2f
                                root.scaleX = scale
                                root.scaleY = scale
                            }
                            start()
                        }
                    }
                })
                playAnimation()
            }
        }
    }

    companion object {
        /**
         * Indexed by `amount + 1` in `showComboBackground`. The seven entries accept amounts from
         * -1 to 5.
         */
        val comboAnimationFiles = arrayOf(
            "drums/combo2.json",
            "drums/combo3.json",
            "drums/combo4.json",
            "drums/combo5.json",
            "drums/combo6.json",
            "drums/combo7.json",
            "drums/combo8.json"
        )
    }
}
