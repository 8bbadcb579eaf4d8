/*
 * Lazy holder whose value comes from a one-argument initializer on the first getValue call. The
 * first caller's thisRef is the argument; later calls return the stored result and ignore thisRef.
 */
package http.cache;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy {

   public Function1 initializer;
   /**
    * Volatile, so the unlocked first read sees a value fully published by the locked write.
    */
   public volatile Object value;

   public SynchronizedLazy(Function1 initializer) {
      this.initializer = initializer;
      this.value = UninitializedValue.UNINITIALIZED;
   }

   public final Object getValue(Object thisRef) {
      Object res = this.value;
      UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED;
      if (res != uninitialized) {
         return res;
      }
      Object result;
      // Double-checked: the initializer runs at most once
      synchronized (this) {
         result = this.value;
         if (result == uninitialized) {
            Function1 init = this.initializer;
            Intrinsics.checkNotNull(init);
            // If the initializer throws, value stays UNINITIALIZED and the initializer is kept, so
            // the next call tries again.
            result = init.invoke(thisRef);
            this.value = result;
            // Dropped after success, since it is never needed again.
            this.initializer = null;
         }
      }
      return result;
   }
}
