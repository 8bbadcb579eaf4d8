/*
 * Declares one method that receives a MusicSheetSeriesActivity instance to work with.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.MusicSheetSeriesActivity;

public interface MusicSheetSeriesAttacher {
    void attachSheetSeries(MusicSheetSeriesActivity activity);
}
