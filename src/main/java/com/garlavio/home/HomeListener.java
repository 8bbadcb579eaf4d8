/*
 * Callback that is handed a HomeFragment instance through onHome.
 */
package com.garlavio.home;

public interface HomeListener {
    public void onHome(HomeFragment fragment);
}
