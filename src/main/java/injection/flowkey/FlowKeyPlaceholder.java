/*
 * Holds only a static method that does nothing when called.
 */
package injection.flowkey;

public abstract class FlowKeyPlaceholder {
  public static void noOp() {}
}
