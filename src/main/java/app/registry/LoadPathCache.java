package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import la.g_2;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import z9.i_2;
import z9.t_2;

/**
 * Caches load paths by data class, resource class and transcode class.
 */
public class LoadPathCache {
  public static final t_2 emptyLoadPath = new t_2(Object.class,
      Object.class, Object.class, Collections.singletonList(
          new i_2(Object.class, Object.class, Object.class,
              Collections.emptyList(), new g_2(), null)
  ), null);

  public final ArrayMap cache = new ArrayMap();
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  /**
   * Returns the path cached for the given classes, or null if none was put yet.
   * The cached path may be the empty path.
   */
  public t_2 get(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass) {
    t_2 result;
    // Reuses the key left in keyRef by an earlier get and puts it back after the lookup; a
    // concurrent caller finding keyRef empty builds its own.
    MultiClassKey key = takeKey(dataClass, resourceClass, transcodeClass);
    synchronized (cache) {
      result = (t_2) cache.get(key);
    }

    keyRef.set(key);

    return result;
  }

  @NonNull
  public final MultiClassKey takeKey(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
                           @NonNull Class<?> transcodeClass) {
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmpty(@Nullable t_2 path) {
    return emptyLoadPath.equals(path);
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @Nullable t_2 path) {
    synchronized (cache) {
      // Stores a fresh key, since the shared one is handed out again by every get. Null becomes
      // emptyLoadPath, which get returns as non-null and isEmpty recognises.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? emptyLoadPath : path);
    }
  }
}
