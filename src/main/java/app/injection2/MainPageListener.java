/*
 * Callback interface that receives a MainFragment through its single method.
 */
package app.injection2;

public interface MainPageListener {
    void onMainPageAttached(MainFragment mainFragment);
}
