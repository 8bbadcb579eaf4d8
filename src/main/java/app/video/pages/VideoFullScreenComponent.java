/*
 * Declares an injection entry point that takes a VideoFullScreenActivity.
 */
package app.video.pages;

import com.garlavio.video.pages.VideoFullScreenActivity;

public interface VideoFullScreenComponent {
    void inject(VideoFullScreenActivity activity);
}
