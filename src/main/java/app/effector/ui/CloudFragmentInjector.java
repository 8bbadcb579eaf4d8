/*
 * Contract a component implements to inject an EffectorCloudFragment's dependencies.
 */
package app.effector.ui;

import com.garlavio.effector.pages.EffectorCloudFragment;

public abstract interface CloudFragmentInjector
{
  public abstract void injectCloudFragment(EffectorCloudFragment fragment);
}
