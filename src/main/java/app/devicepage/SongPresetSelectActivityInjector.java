package app.devicepage;

import com.garlavio.flowkey.pages.FKSongPresetSelectActivity;

/**
 * Contract for a component that supplies dependencies to an FKSongPresetSelectActivity.
 */
public interface SongPresetSelectActivityInjector {
  void injectSongPresetSelect(FKSongPresetSelectActivity songPresetSelectActivity);
}
