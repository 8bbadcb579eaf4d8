/*
 * Callback contract for receiving the attached G1SearchActivity.
 */
package g1.search.pages;

import com.garlavio.g1.search.pages.G1SearchActivity;

public interface SearchActivityAware {
    void onAttachActivity(G1SearchActivity activity);
}
