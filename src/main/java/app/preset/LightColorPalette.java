/*
 * Supplies a fixed palette of twelve light colors through a singleton; each entry is built from
 * one integer given twice, a false flag and the 4, null pair.
 */
package app.preset;

import com.garlavio.smartguitar.data.LightColor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LightColorPalette {
  public static final LightColorPalette INSTANCE = new LightColorPalette();

  /**
   * Builds a new mutable list on every call, so a caller that edits or reorders it changes only
   * its own list.
   */
  public final List<LightColor> getColors() {
    return CollectionsKt.mutableListOf(new LightColor(16711680, 16711680, false, 4, null), new LightColor(6697983, 6697983, false, 4, null), new LightColor(16737945, 16737945, false, 4, null), new LightColor(65280, 65280, false, 4, null), new LightColor(6697728, 6697728, false, 4, null), new LightColor(16750950, 16750950, false, 4, null), new LightColor(255, 255, false, 4, null), new LightColor(16711935, 16711935, false, 4, null), new LightColor(16737792, 16737792, false, 4, null), new LightColor(16776960, 16776960, false, 4, null), new LightColor(65535, 65535, false, 4, null), new LightColor(10066431, 10066431, false, 4, null));
  }
}
