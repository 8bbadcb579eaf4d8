/*
 * Empty interface with no members; implementing it requires nothing and adds nothing.
 */
package app.touch;

public interface GestureHandler {
}
