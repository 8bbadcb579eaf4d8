/*
 * Declares one method that receives a MusicSheetDetailActivity instance to work with.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.MusicSheetDetailActivity;

public interface MusicSheetDetailAttacher {
    void attachSheetDetail(MusicSheetDetailActivity activity);
}
