/*
 * Contract a component implements to inject an EffectorMainFragment's dependencies.
 */
package app.effector.ui;

import com.garlavio.effector.pages.EffectorMainFragment;

public abstract interface MainFragmentInjector
{
  public abstract void injectMainFragment(EffectorMainFragment fragment);
}
