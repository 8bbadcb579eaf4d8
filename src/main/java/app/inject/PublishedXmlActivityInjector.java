package app.inject;

import com.garlavio.user.pages.PublishedXmlActivity;

/**
 * Injection entry point for PublishedXmlActivity.
 */
public interface PublishedXmlActivityInjector {
    void inject(PublishedXmlActivity activity);
}
