package chord.viewmodel.names;

import lw.b_2;

import mw.a_2;

public abstract class ChordsMainViewModelLookup implements a_2 {

   public static String getName() {
      // Passes the name through b_2.c; a non-String result throws ClassCastException.
      Object value = b_2.c(ChordsMainViewModelName.getName());
      return (String)value;
   }
}
