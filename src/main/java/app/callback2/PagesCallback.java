/*
 * Single-method callback that hands an implementer the genre picker fragment instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.GenrePickerFragment;

public interface PagesCallback {
    void onPagesEvent(GenrePickerFragment fragment);
}
