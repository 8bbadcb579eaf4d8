/*
 * Single method through which an implementing component injects a CreationBasicInfoEditActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.CreationBasicInfoEditActivity;

public interface BasicInfoEditInjector {
    void injectCreationBasicInfoEditActivity(CreationBasicInfoEditActivity activity);
}
