/*
 * Exposes one drawable resource id as a constant assigned in the static initializer.
 */
package player.ui;

import com.garlavio.doriff.R;

public abstract class ResIds {

  public static final int resId;

  static {
    resId = R.drawable.transaction_data_portal_24px;
  }
}
