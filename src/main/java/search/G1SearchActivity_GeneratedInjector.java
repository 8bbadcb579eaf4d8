package search;

import com.garlavio.g1.search.pages.G1SearchActivity;

/**
 * Implemented by the generated component so it can inject a G1SearchActivity.
 */
public interface G1SearchActivity_GeneratedInjector {
    void injectG1SearchActivity(G1SearchActivity activity);
}
