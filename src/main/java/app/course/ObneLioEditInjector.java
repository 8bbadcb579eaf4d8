/*
 * Declares a single inject method that takes an ObneLioEditActivity instance.
 */
package app.course;

import com.garlavio.drum.pages.ObneLioEditActivity;

public interface ObneLioEditInjector {
    void injectObneLioEditActivity(ObneLioEditActivity instance);
}
