/*
 * Page fragment that reports its device type as the string PLUGONE.
 */
package home;

import com.garlavio.plugone.pages.Hilt_PlugOnePageFragment;

public class PlugOnePage extends Hilt_PlugOnePageFragment {


    @Override
    public String getDeviceType() {
        return "PLUGONE";
    }
}
