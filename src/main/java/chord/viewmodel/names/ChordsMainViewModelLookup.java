package chord.viewmodel.names;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ChordsMainViewModelLookup implements Factory {

   public static String getName() {
      // Passes the name through b_2.c; a non-String result throws ClassCastException.
      Object value = Preconditions.checkNotNullFromProvides(ChordsMainViewModelName.getName());
      return (String)value;
   }
}
