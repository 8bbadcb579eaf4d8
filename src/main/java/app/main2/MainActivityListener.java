/*
 * Callback interface that is handed the main activity once it reports being ready.
 */
package app.main2;

import com.garlavio.main.pages.MainActivity;

public interface MainActivityListener {
    void onMainActivityReady(MainActivity activity);
}
