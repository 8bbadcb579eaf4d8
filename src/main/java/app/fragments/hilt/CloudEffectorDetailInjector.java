/*
 * Declares the one injection method a component offers for CloudEffectorDetailActivity.
 */
package app.fragments.hilt;

import com.garlavio.musician.pages.CloudEffectorDetailActivity;

public interface CloudEffectorDetailInjector {
    void injectCloudEffectorDetail(CloudEffectorDetailActivity injectable);
}
