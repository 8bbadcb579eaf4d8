package http.cache;

import ex.l_2;

import fx.t_2;

/**
 * Computes the value on the first getValue and reuses it afterwards. Because UNINITIALIZED marks
 * "not yet computed", a null result is cached too.
 */
public final class SynchronizedLazy {

   public l_2 initializer;
   public Object value;

   public SynchronizedLazy(l_2 initializer) {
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
            l_2 init = this.initializer;
            t_2.d(init);
            result = init.invoke(thisRef);
            this.value = result;
            // Dropped after use so the initializer and whatever it captures can be released.
            this.initializer = null;
         }
      }
      return result;
   }
}
