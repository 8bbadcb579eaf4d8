package styling;

import android.view.View;

import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRelativeLayout;

import java.util.WeakHashMap;

import app.shape.ShapeConfig;
import app.shape.ShapeDrawableFactory;
import app.shape.SolidColorShape;

/**
 * Restyles a view's shape background from code: fill, pressed fill, stroke and corners. The YY
 * views keep their shape from their attributes; any other view gets a shape of its own on first
 * use. Each change rebuilds the background drawable.
 */
public final class ViewStyler {
    private static final WeakHashMap<View, SolidColorShape> shapes = new WeakHashMap<>();

    private ViewStyler() {
    }

    /** The shape behind the view's background. */
    public static SolidColorShape shapeOf(View view) {
        if (view instanceof YYLinearLayout) {
            return ((YYLinearLayout) view).getUserDefinedBackground$ui_release();
        }
        if (view instanceof YYFrameLayout) {
            return ((YYFrameLayout) view).getUserDefinedBackground$ui_release();
        }
        if (view instanceof YYRelativeLayout) {
            return ((YYRelativeLayout) view).getUserDefinedBackground$ui_release();
        }
        if (view instanceof YYConstraintLayout) {
            return ((YYConstraintLayout) view).getUserDefinedBackground$ui_release();
        }
        if (view instanceof YYButton) {
            return ((YYButton) view).getUserDefinedBackground$ui_release();
        }
        SolidColorShape shape = shapes.get(view);
        if (shape == null) {
            shape = new SolidColorShape();
            shapes.put(view, shape);
        }
        return shape;
    }

    /** Sets the drawable built from shape as the view's background; the solid color fills it. */
    public static void setBackground(View view, ShapeConfig shape) {
        ShapeConfig config = shape.copy();
        config.setStateConfig(shape.getStateConfig());
        if (shape instanceof SolidColorShape && ((SolidColorShape) shape).getSolidColor() != null) {
            config.setStartColor(((SolidColorShape) shape).getSolidColor());
        }
        view.setBackground(ShapeDrawableFactory.instance.createDrawable(config));
    }

    private static void refresh(View view, SolidColorShape shape) {
        setBackground(view, shape);
    }

    /** Fills the background with color. */
    public static void setSolidColor(View view, int color) {
        SolidColorShape shape = shapeOf(view);
        shape.setSolidColor(color);
        refresh(view, shape);
    }

    /**
     * Fills with color; pressedColor, when given (bit 2 of mask unset), is the pressed fill,
     * otherwise the view has no pressed look.
     */
    public static void setStateColor(View view, int color, Integer pressedColor, int mask, Object marker) {
        SolidColorShape shape = shapeOf(view);
        shape.setSolidColor(color);
        if ((mask & 2) == 0 && pressedColor != null) {
            ShapeConfig pressed = shape.copy();
            pressed.setStartColor(pressedColor);
            shape.setStateConfig(pressed);
        } else {
            shape.setStateConfig(null);
        }
        refresh(view, shape);
    }

    public static void setBackgroundColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setFillColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setTintColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setBackgroundTint(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setLinearLayoutBackground(View view, int color) {
        setSolidColor(view, color);
    }

    public static void setConstraintLayoutBackground(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyBackground(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyBackgroundColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyFillColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyFrame(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyLayoutColor(View view, int color) {
        setSolidColor(view, color);
    }

    public static void applyLinear(View view, int color) {
        setSolidColor(view, color);
    }

    public static void parseColor(View view, int color) {
        setSolidColor(view, color);
    }

    /** Outlines the background with color. */
    public static void setStrokeColor(View view, int color) {
        SolidColorShape shape = shapeOf(view);
        shape.setStrokeColor(color);
        refresh(view, shape);
    }

    public static void setBorderColor(View view, int color) {
        setStrokeColor(view, color);
    }

    public static void borderColor(View view, int color) {
        setStrokeColor(view, color);
    }

    public static void strokeColor(View view, int color) {
        setStrokeColor(view, color);
    }

    public static void applyStrokeColor(View view, int color) {
        setStrokeColor(view, color);
    }

    /** Outline width in pixels; 0 removes the outline. */
    public static void setStrokeWidth(View view, int width) {
        SolidColorShape shape = shapeOf(view);
        shape.setStrokeWidth(width);
        refresh(view, shape);
    }

    public static void setBorderWidth(View view, int width) {
        setStrokeWidth(view, width);
    }

    public static void strokeWidth(View view, int width) {
        setStrokeWidth(view, width);
    }

    /** Corners in the order top-left, top-right, bottom-left, bottom-right; the clip follows. */
    public static void setCornerRadii(View view, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        SolidColorShape shape = shapeOf(view);
        shape.setCornerRadiusTopLeft(topLeft);
        shape.setCornerRadiusTopRight(topRight);
        shape.setCornerRadiusBottomLeft(bottomLeft);
        shape.setCornerRadiusBottomRight(bottomRight);
        refresh(view, shape);
        if (view instanceof YYLinearLayout) {
            ((YYLinearLayout) view).setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
        } else if (view instanceof YYFrameLayout) {
            ((YYFrameLayout) view).setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
        } else if (view instanceof YYConstraintLayout) {
            ((YYConstraintLayout) view).setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
        }
    }

    public static void setCornerRadius(View view, float radius) {
        setCornerRadii(view, radius, radius, radius, radius);
    }

    public static void cornerRadius(View view, float radius) {
        setCornerRadius(view, radius);
    }
}
