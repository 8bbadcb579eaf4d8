/*
 * HiltTrackedFragment.inject casts its generated component to this type and passes itself here.
 */
package app.creation.hilt;

public interface SortTypeFragmentInjector {
    void injectSortTypeFragment(SortTypeFragment fragment);
}
