/*
 * Turns a ShapeConfig into a Drawable, with endColor choosing one of three results. These are a
 * plain GradientDrawable, a RippleDrawable over it, or a StateListDrawable that swaps in a second
 * GradientDrawable built from stateConfig. The base drawable is always built first. The pressed
 * drawable repeats the same steps using the state config's values. One shared instance is exposed
 * and the constructor is private.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

import app.config.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeDrawableFactory {
    public static final ShapeDrawableFactory instance = new ShapeDrawableFactory();

    public final Drawable createDrawable(ShapeConfig drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        GradientDrawable normalDrawable = new GradientDrawable();
        // Fill comes first, then gradient, so when both are set setColors replaces the solid
        // color.
        Number startColor = drawable.getStartColor();
        if (startColor != null) {
            normalDrawable.setColor(startColor.intValue());
        }

        int[] gradientColors = drawable.getGradientColors();
        if (gradientColors != null) {
            normalDrawable.setColors(gradientColors);
        }

        normalDrawable.setOrientation(drawable.getOrientation());
        normalDrawable.setShape(drawable.getShape());
        if (drawable.hasStroke()) {
            int width = drawable.getStrokeWidth();
            Integer stroke = drawable.getStrokeColor();
            Intrinsics.checkNotNull(stroke);
            // Example: dash width 6 and gap 0 give setStroke(width, color, 6, 6). checkNotNull
            // cannot fail here because hasStroke already required a color.
            normalDrawable.setStroke(width, (int)stroke, drawable.getStrokeDashWidth(), drawable.getStrokeDashGap() == 0 ? drawable.getStrokeDashWidth() : drawable.getStrokeDashGap());
        }

        // Eight values as x,y pairs in the platform's order: top-left, top-right, bottom-right,
        // bottom-left. Each radius is used for both axes, so the corners are circular.
        normalDrawable.setCornerRadii(new float[]{drawable.getCornerRadiusTopLeft(), drawable.getCornerRadiusTopLeft(), drawable.getCornerRadiusTopRight(), drawable.getCornerRadiusTopRight(), drawable.getCornerRadiusBottomRight(), drawable.getCornerRadiusBottomRight(), drawable.getCornerRadiusBottomLeft(), drawable.getCornerRadiusBottomLeft()});
        Integer endColor = drawable.getEndColor();
        // An end color of 2 yields the plain shape without pressed or selected states
        if (endColor != null && endColor == 2) {
            return normalDrawable;
        } else {
            boolean endTransparent = drawable.isEndTransparent();
            // The ripple needs endColor 0 and a start color. Example: endColor 0 with a null
            // startColor falls through to the selector.
            if (endTransparent && drawable.getStartColor() != null) {
                Integer rippleColor = null;
                ShapeConfig colorStateConfig = drawable.getStateConfig();
                if (colorStateConfig != null) {
                    // The state config's start color wins; otherwise ColorUtils.pressedColor
                    // derives the color from the base start color.
                    rippleColor = colorStateConfig.getStartColor();
                }

                if (rippleColor == null) {
                    rippleColor = ColorUtils.INSTANCE.pressedColor(drawable.getStartColor());
                }

                // One empty state set matches every state, so the ripple uses this single color
                // throughout. No mask layer is passed.
                return new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}), normalDrawable, (Drawable)null);
            } else {
                GradientDrawable pressedDrawable = null;
                ShapeConfig colorStateConfig = drawable.getStateConfig();
                // Without a state config there is no pressed drawable. The selector then holds
                // only the negated entries, each showing the base shape.
                if (colorStateConfig != null) {
                    pressedDrawable = new GradientDrawable();
                    Number pressedStartColor = colorStateConfig.getStartColor();
                    if (pressedStartColor != null) {
                        pressedDrawable.setColor(pressedStartColor.intValue());
                    }

                    int[] pressedGradientColors = colorStateConfig.getGradientColors();
                    if (pressedGradientColors != null) {
                        pressedDrawable.setColors(pressedGradientColors);
                    }

                    // The pressed fill falls back to a color derived from the base start color
                    // only when the state config sets no colors of its own.
                    if (colorStateConfig.getStartColor() == null && colorStateConfig.getGradientColors() == null && drawable.getStartColor() != null) {
                        pressedDrawable.setColor(ColorUtils.INSTANCE.pressedColor(drawable.getStartColor()));
                    }

                    // Orientation, shape, stroke and radii come from the state config alone.
                    // Example: a base radius of 8 with a state config left at 0 gives square
                    // pressed corners.
                    pressedDrawable.setOrientation(colorStateConfig.getOrientation());
                    pressedDrawable.setShape(colorStateConfig.getShape());
                    if (colorStateConfig.hasStroke()) {
                        int width = colorStateConfig.getStrokeWidth();
                        Integer stroke = colorStateConfig.getStrokeColor();
                        Intrinsics.checkNotNull(stroke);
                        pressedDrawable.setStroke(width, (int)stroke, colorStateConfig.getStrokeDashWidth(), colorStateConfig.getStrokeDashGap() == 0 ? colorStateConfig.getStrokeDashWidth() : colorStateConfig.getStrokeDashGap());
                    }

                    pressedDrawable.setCornerRadii(new float[]{colorStateConfig.getCornerRadiusTopLeft(), colorStateConfig.getCornerRadiusTopLeft(), colorStateConfig.getCornerRadiusTopRight(), colorStateConfig.getCornerRadiusTopRight(), colorStateConfig.getCornerRadiusBottomRight(), colorStateConfig.getCornerRadiusBottomRight(), colorStateConfig.getCornerRadiusBottomLeft(), colorStateConfig.getCornerRadiusBottomLeft()});
                }

                StateListDrawable selector = new StateListDrawable();
                if (pressedDrawable != null) {
                    selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    selector.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
                    selector.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
                }

                // Entries match in the order they were added, so the positive states come first. A
                // pressed, unselected view hits the pressed entry before -state_selected can
                // match.
                selector.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
                selector.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);
                selector.addState(new int[]{-android.R.attr.state_focused}, normalDrawable);
                return selector;
            }
        }
    }

    private ShapeDrawableFactory() {
    }
}
