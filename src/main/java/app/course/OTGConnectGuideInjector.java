/*
 * Declares a single inject method that takes an OTGConnectGuideActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.OTGConnectGuideActivity;

public interface OTGConnectGuideInjector {
    void injectOTGConnectGuideActivity(OTGConnectGuideActivity instance);
}
