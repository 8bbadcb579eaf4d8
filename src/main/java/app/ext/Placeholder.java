/*
 * Declares an empty abstract class with no members.
 */
package app.ext;

public abstract class Placeholder {
}
