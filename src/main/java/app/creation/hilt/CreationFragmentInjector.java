/*
 * HiltBasePage.inject casts its generated component to this type and passes itself here once.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.CreationListFragment;

public interface CreationFragmentInjector {
    void injectCreationListFragment(CreationListFragment fragment);
}
