/*
 * Callback contract that receives a DrumToolsActivity when drum tools are selected.
 */
package syretor;

import com.garlavio.deddrum.pages.DrumToolsActivity;

public interface DrumToolsListener {
    void onDrumToolsSelected(DrumToolsActivity toolsActivity);
}
