/*
 * Callback for picking either one sample color or several at once.
 */
package fretboard;

import com.garlavio.data.SampleColor;

public interface ColorListener {
    void onColorSelected(SampleColor color);
    void onColorsSelected(SampleColor[] colors);
}
