/*
 * Holds lifecycle listeners without keeping them alive and passes each start, stop and resume
 * callback on to every listener in the set at the moment of the call.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import util.CollectionUtils;

/** Manages {@link LifecycleListener}s and invokes their callbacks. */
public final class LifecycleDispatcher implements LifecycleCallbacks {
  /**
   * The set is backed by a WeakHashMap, so a listener that nothing else references can drop out
   * without removeListener being called. Adding the same listener twice keeps one entry.
   */
  public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

  @Override
  public void onStop() {
    for (LifecycleListener lifecycleListener : (List<LifecycleListener>) CollectionUtils.toList(listeners)) {
      lifecycleListener.onStop();
    }
  }

  public void clearListeners() {
    listeners.clear();
  }

  @Override
  public void onResume() {
    for (LifecycleListener lifecycleListener : (List<LifecycleListener>) CollectionUtils.toList(listeners)) {
      lifecycleListener.onResume();
    }
  }

  public List getListeners() {
    return CollectionUtils.toList(listeners);
  }

  public void addListener(LifecycleListener listener) {
    listeners.add(listener);
  }

  public void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void onStart() {
    for (LifecycleListener listener : (List<LifecycleListener>) CollectionUtils.toList(listeners)) {
      listener.onStart();
    }
  }
}
