/*
 * Contract for a component that supplies dependencies to a RecordingFragment.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.RecordingFragment;

public interface ConfigInjector {
  void injectConfig(RecordingFragment recordingFragment);
}
