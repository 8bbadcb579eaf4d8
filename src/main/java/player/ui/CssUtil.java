/*
 * Formats Android ARGB color ints and class names as CSS strings.
 */
package player.ui;

import android.graphics.Color;

import com.google.android.exoplayer2.util.Util;

public abstract class CssUtil {

  public static String toRgbaColor(int color) {
      // Alpha is scaled to 0..1 with three decimals, so alpha 128 gives 0.502.
      return Util.formatInvariant(
          "rgba(%d,%d,%d,%.3f)",
          Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0);
    }
  public static String classSelector(String className) {
    return '.' + className + ',' + '.' + className + ' ' + '*';
  }
}
