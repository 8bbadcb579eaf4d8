/*
 * Creates a SynchronizedLazy around the given one-argument initializer.
 */
package http.cache;

import kotlin.jvm.functions.Function1;

public abstract class Lazies {

   public static final SynchronizedLazy lazy(Function1 initializer) {
      return new SynchronizedLazy(initializer);
   }

}
