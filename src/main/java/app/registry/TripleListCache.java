package app.registry;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ta.j_2;

import x0.a_2;

public class TripleListCache {
  public final AtomicReference<j_2> previousKey = new AtomicReference<>();
  public final a_2 cache = new a_2();

  public List<Class<?>> get(
      @NonNull Class<?> firstClass,
      @NonNull Class<?> secondClass,
      @NonNull Class<?> thirdClass) {
    // Takes the key left by the previous get, or builds one if none is waiting; the key goes back
    // to previousKey after the lookup.
    j_2 key = previousKey.getAndSet(null);
    if (key == null) {
      key = new j_2(firstClass, secondClass, thirdClass);
    } else {
      key.a(firstClass, secondClass, thirdClass);
    }

    List<Class<?>> result;
    // Guard against concurrent access to the map by synchronizing.
    synchronized (cache) {
      result = (List<Class<?>>) cache.get(key);
    }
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
      // Stores a new key because the shared one is reused by later gets.
      cache.put(new j_2(firstClass, secondClass, thirdClass), result);
    }
  }
}
