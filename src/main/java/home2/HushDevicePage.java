/*
 * Fixes BaseHushPage's device type to "HUSH", the value HomeFragment's connection handler matches.
 */
package home2;

import com.garlavio.hush.pages.BaseHushPage;

public final class HushDevicePage extends BaseHushPage {
    @Override
    public String getDeviceType() {
        return "HUSH";
    }
}
