/*
 * One identity marker meaning a SynchronizedLazy has no value yet.
 */
package http.cache;

public final class UninitializedValue {

public static final UninitializedValue UNINITIALIZED;

static {
   UninitializedValue instance = new UninitializedValue();
   UNINITIALIZED = instance;
}
}
