package com.garlavio.flowkey.songs.pages

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The event is force-unwrapped, so a null event from the framework throws here instead of
        // being skipped.
        detector.onTouchEvent(event!!)
        // Never consume the touch so the view still handles it.
        return false
    }
}
