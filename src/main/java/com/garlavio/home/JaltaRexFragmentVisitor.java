package com.garlavio.home;

import jaltarex.JaltaRexFragment;

/**
 * Called with a JaltaRexFragment to act on it.
 */
public interface JaltaRexFragmentVisitor {

   void visitJaltaRexFragment(JaltaRexFragment fragment);
}
