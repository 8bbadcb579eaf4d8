/*
 * Feeds every touch to a gesture detector and returns false, so the view's own touch handling
 * still runs.
 */
package com.garlavio.g1.creation.pages

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

internal class TouchForwarder(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        detector.onTouchEvent(event!!)
        return false
    }
}
