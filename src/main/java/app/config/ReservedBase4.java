/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package app.config;

public abstract class ReservedBase4 {
}
