package drawing;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clips a view's drawing to its rounded corners; with all radii zero it draws unclipped.
 */
public final class BackgroundClipper {
    public final View view;
    public final float[] radii = new float[8];
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public BackgroundClipper(View view) {
        this.view = view;
    }

    /** Corners in the order top-left, top-right, bottom-left, bottom-right. */
    public final void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Path radii go clockwise from the top-left: top-left, top-right, bottom-right, bottom-left.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        view.invalidate();
    }

    private boolean rounded() {
        for (float r : radii) {
            if (r > 0f) {
                return true;
            }
        }
        return false;
    }

    /** Runs draw inside the rounded clip of the view's bounds. */
    public final void clip(Canvas canvas, Function1<Canvas, Unit> draw) {
        if (!rounded()) {
            draw.invoke(canvas);
            return;
        }
        int save = canvas.save();
        rect.set(0f, 0f, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        draw.invoke(canvas);
        canvas.restoreToCount(save);
    }
}
