/*
 * Empty abstract class: it declares no members and cannot be created directly.
 */
package app.practice;

public abstract class PracticeBase {
}
