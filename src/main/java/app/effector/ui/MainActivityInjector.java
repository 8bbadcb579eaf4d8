/*
 * Contract through which a component injects an EffectorMainActivity's dependencies.
 */
package app.effector.ui;

import com.garlavio.effector.pages.EffectorMainActivity;

public abstract interface MainActivityInjector
{
  public abstract void injectMainActivity(EffectorMainActivity activity);
}
