/*
 * Holds four mutable float insets: top, left, right and bottom. Each can be read or written
 * directly as a public field or through its getter and setter, and all start at 0.
 */
package app.shape;

public final class EdgeInsets {
    public float top;
    public float left;
    public float right;
    public float bottom;

    public final void setTop(float top) {
        this.top = top;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getLeft() {
        return this.left;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getBottom() {
        return this.bottom;
    }
}
