/*
 * Page fragment that fixes its device type to the string "PLUGONE".
 */
package home;

import androidx.annotation.NonNull;

import com.garlavio.plugone.pages.PlugOneBaseFragment;

public final class PlugOnePage2 extends PlugOneBaseFragment {
    @NonNull
    @Override
    public String getDeviceType() {
        return "PLUGONE";
    }
}
