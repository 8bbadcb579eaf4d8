package http.cache;

import ex.l_2;

public abstract class Lazies {

   /**
    * Returns a new SynchronizedLazy; the initializer runs on the first getValue.
    */
   public static final SynchronizedLazy lazy(l_2 initializer) {
      return new SynchronizedLazy(initializer);
   }

}
