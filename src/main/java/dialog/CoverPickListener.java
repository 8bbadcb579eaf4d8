/*
 * Callback interface that receives the cover picker fragment once a cover is picked.
 */
package dialog;

public interface CoverPickListener {
    void onCoverPicked(CoverPickerFragment fragment);
}
