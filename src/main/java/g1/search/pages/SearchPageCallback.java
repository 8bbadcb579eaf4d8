/*
 * Declares a single callback method that is handed a SearchResultsFragment.
 */
package g1.search.pages;

public interface SearchPageCallback {
    void onSearchPageAttached(SearchResultsFragment searchResultsFragment);
}
