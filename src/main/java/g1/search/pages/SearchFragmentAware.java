/*
 * Callback contract for receiving the attached G1SearchFragment.
 */
package g1.search.pages;

public interface SearchFragmentAware {
    void onAttachFragment(G1SearchFragment fragment);
}
