/*
 * Callback interface that receives a HomeFragment through onHomeSelected.
 */
package app.tools;

public interface HomeListener {
    void onHomeSelected(HomeFragment homeFragment);
}
