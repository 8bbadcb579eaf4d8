/*
 * add files an entry under a bucket name; getEntries creates the bucket and records its name in
 * keys the first time the name is seen. getMatching and getDistinct walk keys in order and each
 * bucket in insertion order, so results follow bucket priority first and registration order
 * second. setKeyOrder reorders keys without touching the entries, and every method locks on the
 * registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Keeps factories in named buckets, each registered for a pair of classes;
 * buckets are searched in key order.
 */
public class ModelLoaderRegistry {
  /**
   * Bucket names in search order; it can hold names with no entry list yet, which the searches
   * skip.
   */
  public final List<String> keys = new ArrayList<>();
  public final Map<String, List<ModelLoaderEntry>> entriesByKey = new HashMap<>();

  public synchronized void add(
      String bucket, ResourceDecoder factory, Class<?> dataClass, Class<?> resourceClass) {
    getEntries(bucket).add(new ModelLoaderEntry(dataClass, resourceClass, factory));
  }

  public synchronized List<ResourceDecoder> getMatching(
      Class<?> modelClass, Class<?> dataClass) {
    List<ResourceDecoder> matchingFactories = new ArrayList<>();
    for (String key : keys) {
      List<ModelLoaderEntry> entries = entriesByKey.get(key);
      if (entries == null) {
        continue;
      }
      for (ModelLoaderEntry entry : entries) {
        if (entry.matches(modelClass, dataClass)) {
          // Every match is kept, so the same loader added to two buckets appears twice in the
          // result.
          matchingFactories.add(entry.loader);
        }
      }
    }

    return matchingFactories;
  }

  public final synchronized List<ModelLoaderEntry> getEntries(String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<ModelLoaderEntry> entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }

  public synchronized List<Class<?>> getDistinct(
      Class<?> modelClass, Class<?> dataClass) {
    List<Class<?>> classes = new ArrayList<>();
    for (String key : keys) {
      List<ModelLoaderEntry> entries = entriesByKey.get(key);
      if (entries == null) {
        continue;
      }
      for (ModelLoaderEntry entry : entries) {
        // Keeps each resource class once, at its first matching position; contains scans the
        // result list for every matching entry.
        if (entry.matches(modelClass, dataClass) && !classes.contains(entry.resourceClass)) {
          classes.add(entry.resourceClass);
        }
      }
    }

    return classes;
  }

  /**
   * Listed buckets go first in the given order, then the remaining known buckets keep their old
   * order. For keys [a, b, c] and list [c, x], keys become [c, x, a, b], and the searches skip x
   * until entries are added to it.
   */
  public synchronized void setKeyOrder(List<String> bucketPriorityList) {
    List<String> copy = new ArrayList<>(keys);
    keys.clear();
    for (String key : bucketPriorityList) {
      keys.add(key);
    }
    for (String key : copy) {
      if (!bucketPriorityList.contains(key)) {
        keys.add(key);
      }
    }
  }

  public static class ModelLoaderEntry {
    public final Class<?> modelClass;
    public final Class<?> resourceClass;
    public final ResourceDecoder loader;

    public ModelLoaderEntry(
        @NonNull Class<?> modelClass,
        @NonNull Class<?> resourceClass,
        @NonNull ResourceDecoder factory) {
      this.modelClass = modelClass;
      this.resourceClass = resourceClass;
      this.loader = factory;
    }

    public boolean matches(
        @NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
      // The entry's model class must be the requested class or a supertype of it, and the
      // requested class must be the entry's resource class or a supertype of it; getMatching and
      // getDistinct pass their dataClass as that second argument.
      return this.modelClass.isAssignableFrom(modelClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
