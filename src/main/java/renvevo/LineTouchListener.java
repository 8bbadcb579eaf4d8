/*
 * Passes every touch on a view to a GestureDetector and returns false, so the view's own touch
 * handling still runs.
 */
package renvevo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LineTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public LineTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        GestureDetector gestureDetector = this.detector;
        gestureDetector.onTouchEvent(event);
        return false;
    }
}
