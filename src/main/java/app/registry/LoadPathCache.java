/*
 * Caches load paths keyed by three classes. A shared empty path is stored for lookups that found
 * none, so a null from get means the triple was never put. get borrows a reusable key from keyRef,
 * looks it up under the map's lock and hands the key back. put builds a fresh key for every entry.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Caches load paths by data class, resource class and transcode class.
 */
public class LoadPathCache {
  /**
   * Sentinel stored in place of a null path; isEmpty tests for it with equals.
   */
  public static final LoadPath emptyLoadPath = new LoadPath(Object.class,
      Object.class, Object.class, Collections.singletonList(
          new DecodePath(Object.class, Object.class, Object.class,
              Collections.emptyList(), new UnitTranscoder(), null)
  ), null);

  public final ArrayMap cache = new ArrayMap();
  /**
   * Holds at most one spare key. getAndSet(null) in takeKey gives it to one caller at a time, and
   * a caller that finds it empty allocates a new key.
   */
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  /**
   * Returns the path cached for the given classes, or null if none was put yet.
   * The cached path may be the empty path.
   */
  public LoadPath get(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass) {
    LoadPath result;
    MultiClassKey key = takeKey(dataClass, resourceClass, transcodeClass);
    synchronized (cache) {
      result = (LoadPath) cache.get(key);
    }

    // Hands the key back so the next get can reuse it instead of allocating one per lookup.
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

  public boolean isEmpty(@Nullable LoadPath path) {
    return emptyLoadPath.equals(path);
  }

  public void put(
      @NonNull Class<?> dataClass,
      @NonNull Class<?> resourceClass,
      @NonNull Class<?> transcodeClass,
      @Nullable LoadPath path) {
    synchronized (cache) {
      // A new key is used because the pooled key is mutated by later gets, which would change an
      // entry already stored in the map.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? emptyLoadPath : path);
    }
  }
}
