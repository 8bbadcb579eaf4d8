/*
 * Declares the one injection method a component offers for CloudEffectorsActivity.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.CloudEffectorsActivity;

public interface CloudEffectorsInjector {
    void injectCloudEffectors(CloudEffectorsActivity injectable);
}
