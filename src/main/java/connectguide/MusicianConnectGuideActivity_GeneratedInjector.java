package connectguide;

import com.garlavio.otg.pages.MusicianConnectGuideActivity;

/**
 * Injector of MusicianConnectGuideActivity; the app component implements it.
 */
public interface MusicianConnectGuideActivity_GeneratedInjector {
    void injectMusicianConnectGuideActivity(MusicianConnectGuideActivity musicianConnectGuideActivity);
}
