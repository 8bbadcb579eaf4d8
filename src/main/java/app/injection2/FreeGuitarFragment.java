/*
 * A dialog fragment that reports itself to device listeners under the fixed device type
 * FREE_GUITAR.
 */
package app.injection2;

import com.garlavio.g1.pages.HiltDialogFragmentBase;

import app.transfer.DeviceListener;

public final class FreeGuitarFragment extends HiltDialogFragmentBase implements DeviceListener {
    @Override
    public String getDeviceType() {
        return "FREE_GUITAR";
    }
}
