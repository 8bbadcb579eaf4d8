/*
 * Turns a stream of MotionEvents into drag, fling and scale calls on one GestureListener.
 * onTouchEvent passes every event first to a ScaleGestureDetector, whose callback forwards only
 * finite scale factors, and then to handleTouchEvent, which follows one active pointer through
 * down, move, pointer-up and up. A drag begins only after the pointer has moved touchSlop pixels
 * from the last recorded point. On up, a VelocityTracker filled during the drag decides whether a
 * fling is reported. The pointerIndex field is recomputed after each event and read by getPointerX
 * and getPointerY on the next one.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public final ScaleGestureDetector scaleDetector;

    /**
     * Public and replaceable; the scale callback reads it through TouchGestureDetector.this, so a
     * new listener also receives later scale events.
     */
    public GestureListener listener;
    /**
     * Obtained on each down and recycled and set to null on up or cancel, so between gestures it
     * is null.
     */
    public VelocityTracker velocityTracker;

    /**
     * Reference point for the next drag delta. It moves only while dragging, so before the slop is
     * crossed the delta keeps growing from the down point.
     */
    public float lastX;
    public float lastY;
    public final float minFlingVelocity;
    public final float touchSlop;

    public boolean isDragging;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Index of the active pointer, computed at the end of the previous event and used by
     * getPointerX and getPointerY during the current one.
     */
    public int pointerIndex = 0;

    public TouchGestureDetector(final Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is dropped; returning false makes the detector keep
                // accumulating until a later call returns true.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                TouchGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the scale gesture start, which onScale needs before it is
                // ever called.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    public final float getPointerX(MotionEvent event) {
        // If the stored index is not valid for this event, getX(int) throws and the primary
        // pointer's coordinate is used instead.
        try {
            return event.getX(pointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(pointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The scale detector sees every event, including ones handleTouchEvent ignores. An
            // IllegalArgumentException from either call is swallowed, and the event is still
            // reported as handled.
            scaleDetector.onTouchEvent(event);
            return handleTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        // Masking strips the pointer-index bits, so ACTION_POINTER_UP matches whichever pointer
        // was lifted.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);

                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                lastX = getPointerX(event);
                lastY = getPointerY(event);

                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getPointerX(event);
                final float y = getPointerY(event);

                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!isDragging) {
                    // Example with touchSlop 8: a move of (5, 6) is 7.81 px away, so no drag
                    // starts. A later (6, 6) is 8.49 px away, so the drag starts and the whole (6,
                    // 6) is delivered. Once true, the flag stays set until the next down.
                    isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);

                    lastX = x;
                    lastY = y;

                    // Only moves made during a drag are tracked, so the fling velocity reflects
                    // the drag alone.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isDragging) {
                    if (velocityTracker != null) {

                        lastX = getPointerX(event);
                        lastY = getPointerY(event);

                        velocityTracker.addMovement(event);
                        // The 1000 gives pixels per second, the same unit as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // A fling needs only one axis to reach the minimum. Velocities are
                        // negated, so a finger moving right at 500 px/s gives velocityX -500.
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycling returns the tracker to its pool; nulling it prevents use until the
                // next down.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = TouchUtils.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // the active pointer went up, continue with the other one
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    // Resetting the reference point to the remaining pointer keeps the next move
                    // delta from jumping by the distance between the fingers.
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
        }
        // After up or cancel the id is -1, so pointer id 0 is looked up. findPointerIndex returns
        // -1 when the id is absent, which the getters handle by falling back.
        pointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return true;
    }

}
