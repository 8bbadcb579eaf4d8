/*
 * Extends ShapeConfig with one nullable solid color and its getter and setter.
 */
package app.shape;

public final class SolidColorShape extends ShapeConfig {
    public Integer solidColor;

    public final Integer getSolidColor() {
        return this.solidColor;
    }

    public final void setSolidColor(Integer solidColor) {
        this.solidColor = solidColor;
    }
}
