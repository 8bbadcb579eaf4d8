/*
 * Declares the single injection entry point that HiltPedalFragment calls to supply a
 * PedalMainFragment's dependencies.
 */
package app.effector.ui;

import com.garlavio.effector.pages.PedalMainFragment;

public interface PedalFragmentInjector {
   void injectPedalMainFragment(PedalMainFragment PedalMainFragment);
}
