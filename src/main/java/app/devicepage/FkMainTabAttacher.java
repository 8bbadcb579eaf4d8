/*
 * Declares one method that receives an FkMainTabFragment instance to work with.
 */
package app.devicepage;

public interface FkMainTabAttacher {
    void attachMainTab(FkMainTabFragment tab);
}
