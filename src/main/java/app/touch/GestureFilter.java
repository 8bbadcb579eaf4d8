/*
 * Declares no methods, so an implementing type gains only this type and nothing to implement.
 */
package app.touch;

public interface GestureFilter {
}
