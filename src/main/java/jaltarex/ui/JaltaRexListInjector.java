package jaltarex.ui;

/**
 * Field injector for JaltaRexListFragment, used by BaseHiltFragment.inject().
 */
public interface JaltaRexListInjector {
  void injectInto(JaltaRexListFragment fragment);
}
