/*
 * Empty abstract base with no members and no behavior of its own.
 */
package recording;

public abstract class BaseHelper {

}
