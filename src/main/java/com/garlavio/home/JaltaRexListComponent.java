package com.garlavio.home;

/**
 * The generated component is cast to this in JaltaRexBaseFragment.inject.
 */
public interface JaltaRexListComponent {
    void inject(JaltaRexListFragment jaltaRexListFragment);
}
