/*
 * One-method contract that receives a ConnectedTabsFragment instance.
 */
package app.base.hilt;

public interface TabsCallback {
   void onTabsReady(ConnectedTabsFragment fragment);
}
