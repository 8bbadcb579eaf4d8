/*
 * Member-less interface: implementing classes gain a type to be referred to by, nothing more.
 */
package app.touch;

public interface GestureObserver {
}
