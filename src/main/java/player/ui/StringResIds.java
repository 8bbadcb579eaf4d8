/*
 * Holds four string resource ids as constants assigned once in the static initializer, so code in
 * this package can read them as plain static fields.
 */
package player.ui;

import com.garlavio.doriff.R;

public abstract class StringResIds {

  public static final int stringResId1;

  public static final int stringResId2;

  public static final int stringResId3;

  public static final int stringResId4;

  static {
    stringResId1 = R.string.info;
    stringResId2 = R.string.settings_data_usage;
    stringResId3 = R.string.screen_brightness;
    stringResId4 = R.string.screen_brightness_demo_description;
  }
}
