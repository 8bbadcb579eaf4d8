/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.inject;

public abstract class AbstractAuthPage {
}
