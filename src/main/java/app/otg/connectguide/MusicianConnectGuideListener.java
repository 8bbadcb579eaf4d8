/*
 * Single-method callback that receives a MusicianConnectGuideActivity instance.
 */
package app.otg.connectguide;

import com.garlavio.otg.pages.MusicianConnectGuideActivity;

public interface MusicianConnectGuideListener {
    void onConnectGuideAction(MusicianConnectGuideActivity activity);
}
