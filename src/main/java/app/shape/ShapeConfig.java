/*
 * Holds the settings for one drawable: fill colors, gradient, orientation, shape kind, stroke and
 * dashes, four corner radii, and an optional nested config for a second state.
 * ShapeDrawableFactory reads all of it through the getters. There, endColor acts as a mode switch
 * rather than a color. The fields are public, so a direct write and a setter change the same
 * state.
 */
package app.shape;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

public class ShapeConfig {
    /**
     * Null means no solid fill; the factory also derives pressed and ripple colors from this
     * value.
     */
    public Integer startColor;
    /**
     * The factory reads this as a mode: 2 gives a plain shape, and 0 together with a start color
     * gives a ripple.
     */
    public Integer endColor;
    public int[] gradientColors;
    public GradientDrawable.Orientation orientation;
    /**
     * Passed as is to GradientDrawable.setShape. The default 0 is the rectangle constant, and no
     * setter is shown, so only a write to the field changes it.
     */
    public int shape;
    public int strokeWidth;
    public Integer strokeColor;
    public int strokeDashWidth;
    /**
     * A gap of 0 makes the factory reuse the dash width as the gap.
     */
    public int strokeDashGap;
    public float cornerRadiusTopLeft;
    public float cornerRadiusTopRight;
    public float cornerRadiusBottomLeft;
    public float cornerRadiusBottomRight;
    /**
     * Optional config for the pressed, selected and focused look, or the source of the ripple
     * color.
     */
    public ShapeConfig stateConfig;

    public final Integer getStartColor() {
        return this.startColor;
    }

    public final void setStartColor(Integer startColor) {
        this.startColor = startColor;
    }

    public final Integer getEndColor() {
        return this.endColor;
    }

    public final void setEndColor(Integer endColor) {
        this.endColor = endColor;
    }

    public final int[] getGradientColors() {
        return this.gradientColors;
    }

    public final void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public final GradientDrawable.Orientation getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(GradientDrawable.Orientation orientation) {
        // Rejects null at once, since the factory passes the orientation straight to
        // GradientDrawable.
        Intrinsics.checkNotNullParameter(orientation, "<set-?>");
        this.orientation = orientation;
    }

    /** Orientation attribute value: 0 left to right, otherwise top to bottom. */
    public final void setOrientation(int orientation) {
        setOrientation(orientation == 0 ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
    }

    public final int getShape() {
        return this.shape;
    }

    public final Integer getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final int getStrokeDashWidth() {
        return this.strokeDashWidth;
    }

    public final void setStrokeDashWidth(int strokeDashWidth) {
        this.strokeDashWidth = strokeDashWidth;
    }

    public final int getStrokeDashGap() {
        return this.strokeDashGap;
    }

    public final void setStrokeDashGap(int strokeDashGap) {
        this.strokeDashGap = strokeDashGap;
    }

    public final float getCornerRadiusTopLeft() {
        return this.cornerRadiusTopLeft;
    }

    public final void setCornerRadiusTopLeft(float cornerRadiusTopLeft) {
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
    }

    public final float getCornerRadiusTopRight() {
        return this.cornerRadiusTopRight;
    }

    public final void setCornerRadiusTopRight(float cornerRadiusTopRight) {
        this.cornerRadiusTopRight = cornerRadiusTopRight;
    }

    public final float getCornerRadiusBottomLeft() {
        return this.cornerRadiusBottomLeft;
    }

    public final void setCornerRadiusBottomLeft(float cornerRadiusBottomLeft) {
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
    }

    public final float getCornerRadiusBottomRight() {
        return this.cornerRadiusBottomRight;
    }

    public final void setCornerRadiusBottomRight(float cornerRadiusBottomRight) {
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
    }

    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final ShapeConfig getStateConfig() {
        return this.stateConfig;
    }

    public final void setStateConfig(ShapeConfig stateConfig) {
        this.stateConfig = stateConfig;
    }

    public final boolean isEndTransparent() {
        Integer endColor = this.endColor;
        // Unboxes only after the null check, so a null end color counts as not transparent. As a
        // color int, 0 is fully transparent.
        return endColor != null && endColor == 0;
    }

    public final boolean hasStroke() {
        // A null color or a width of 0 or less means no stroke. This is what guarantees the
        // factory's non-null check on the color passes.
        return this.strokeColor != null && this.strokeWidth > 0;
    }

    /**
     * Shallow copy: gradientColors is the same array, so editing it changes both configs.
     * stateConfig is not carried over, so the copy starts without one.
     */
    public final ShapeConfig copy() {
        ShapeConfig shape = new ShapeConfig();
        shape.startColor = this.startColor;
        shape.endColor = this.endColor;
        shape.gradientColors = this.gradientColors;
        shape.orientation = this.orientation;
        shape.shape = this.shape;
        shape.strokeWidth = this.strokeWidth;
        shape.strokeDashWidth = this.strokeDashWidth;
        shape.strokeDashGap = this.strokeDashGap;
        shape.strokeColor = this.strokeColor;
        shape.cornerRadiusTopLeft = this.cornerRadiusTopLeft;
        shape.cornerRadiusTopRight = this.cornerRadiusTopRight;
        shape.cornerRadiusBottomLeft = this.cornerRadiusBottomLeft;
        shape.cornerRadiusBottomRight = this.cornerRadiusBottomRight;
        return shape;
    }

    public ShapeConfig() {
        // The factory sets orientation on every drawable it builds, so it must never start null.
        this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    }
}
