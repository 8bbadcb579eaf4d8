/*
 * Declares nothing to implement; its sole effect is the type it names.
 */
package app.touch;

public interface GestureTarget {
}
