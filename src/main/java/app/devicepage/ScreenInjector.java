package app.devicepage;

import com.garlavio.flowkey.pages.DeviceHostFragment;

/**
 * Contract for a component that supplies dependencies to a DeviceHostFragment.
 */
public interface ScreenInjector {
  void injectScreen(DeviceHostFragment screen);
}
