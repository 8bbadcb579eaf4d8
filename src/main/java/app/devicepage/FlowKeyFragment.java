/*
 * Dialog fragment that reports "FLOWKEY" as its device type to device listeners; its view setup
 * only checks that the view is non-null and then defers to the superclass.
 */
package app.devicepage;

import android.os.Bundle;
import android.view.View;

import com.garlavio.flowkey.pages.InjectableDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.transfer.DeviceListener;

public final class FlowKeyFragment extends InjectableDialogFragment implements DeviceListener {
  @Override
  public String getDeviceType() {
    return "FLOWKEY";
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
  }
}
