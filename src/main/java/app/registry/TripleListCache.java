/*
 * Caches a list of classes for each triple of classes, comparing keys through MultiClassKey. get
 * reuses one spare key held in previousKey rather than allocating a key per lookup, and returns
 * null for triples never put. put stores a freshly built key, so the spare can keep being changed.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

public class TripleListCache {
  public final AtomicReference<MultiClassKey> previousKey = new AtomicReference<>();
  public final ArrayMap cache = new ArrayMap();

  public List<Class<?>> get(
      @NonNull Class<?> firstClass,
      @NonNull Class<?> secondClass,
      @NonNull Class<?> thirdClass) {
    // Taking the spare with getAndSet(null) keeps two concurrent gets from mutating the same key;
    // a caller that finds no spare builds its own.
    MultiClassKey key = previousKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(firstClass, secondClass, thirdClass);
    } else {
      key.set(firstClass, secondClass, thirdClass);
    }

    List<Class<?>> result;
    // Guard against concurrent access to the map by synchronizing.
    synchronized (cache) {
      result = (List<Class<?>>) cache.get(key);
    }
    // The key goes back only after the lookup, so it is never changed while the map is still
    // comparing it.
    previousKey.set(key);

    return result;
  }

  public void put(
      @NonNull Class<?> firstClass,
      @NonNull Class<?> secondClass,
      @NonNull Class<?> thirdClass,
      @NonNull List<Class<?>> result) {
    // Guard against concurrent access to the map by synchronizing.
    synchronized (cache) {
      cache.put(new MultiClassKey(firstClass, secondClass, thirdClass), result);
    }
  }
}
