/*
 * Callback that hands an implementer the selected HushDevicePage.
 */
package home2;

public interface HushDeviceAware {
    void onHushDeviceSelected(HushDevicePage page);
}
