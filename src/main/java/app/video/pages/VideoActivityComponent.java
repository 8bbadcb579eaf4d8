/*
 * Declares an injection entry point that takes a VideoActivity.
 */
package app.video.pages;

import com.garlavio.video.pages.VideoActivity;

public interface VideoActivityComponent {
    void inject(VideoActivity activity);
}
