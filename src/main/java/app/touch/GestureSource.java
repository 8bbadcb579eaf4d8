/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.touch;

public interface GestureSource {
}
