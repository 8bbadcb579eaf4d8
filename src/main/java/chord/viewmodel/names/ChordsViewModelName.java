/*
 * Holds one fixed fully qualified class name of a view model.
 */
package chord.viewmodel.names;

public abstract class ChordsViewModelName {

   public static String getName() {
      return "com.garlavio.chord.viewmodel.ChordsViewModel";
   }
}
