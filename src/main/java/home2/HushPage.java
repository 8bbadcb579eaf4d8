/*
 * A page whose device type string is "HUSH"; all other behaviour comes from HushBasePage.
 */
package home2;

import com.garlavio.hush.pages.HushBasePage;

public class HushPage extends HushBasePage {
    @Override
    public String getDeviceType() {
        return "HUSH";
    }

}
