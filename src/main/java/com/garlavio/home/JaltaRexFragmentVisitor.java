package com.garlavio.home;

/**
 * Called with a JaltaRexSettingsFragment to act on it.
 */
public interface JaltaRexFragmentVisitor {

   void visitJaltaRexFragment(JaltaRexSettingsFragment fragment);
}
