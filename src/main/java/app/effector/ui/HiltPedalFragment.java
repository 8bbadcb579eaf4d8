/*
 * Connects a PedalMainFragment subclass to dagger Hilt: on attach it wraps the host context, then
 * asks the fragment component to inject the fragment once. A lazily built component manager serves
 * both generatedComponent and inject. getContext, the layout inflater and the default ViewModel
 * factory all go through Hilt wrappers, so inflated views and view models see the fragment
 * component. Both onAttach overloads run the same wrap-then-inject steps, and flags make repeated
 * calls do nothing.
 */
package app.effector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.effector.pages.PedalMainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPedalFragment extends BasePageFragment implements
        GeneratedComponentManagerHolder {
   /**
    * Built on first need and then kept, so a later attach to another activity is rejected in
    * onAttach(Activity) rather than rewrapped.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper even
    * after the base context is gone.
    */
   public boolean contextInjected;

   /**
    * Volatile so the unlocked null check in componentManager sees a fully built manager, and the
    * locked second check keeps it to one instance.
    */
   public volatile FragmentComponentManager componentManagerCache;
   public final Object componentLock = new Object();
   /**
    * Set before the injector call so the second onAttach path, or any later call, skips injection.
    */
   public boolean injected;

   public HiltPedalFragment() {
      injected = false;
   }

   private void ensureContextWrapper() {
      if(contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if(componentManagerCache == null) {
         synchronized(componentLock) {
            if(componentManagerCache == null) {
               componentManagerCache = createComponentManager();
            }
         }
      }
      return componentManagerCache;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      inject();
   }

   /**
    * Clones the inflater into a Hilt context wrapper so views it inflates resolve against the
    * fragment component.
    */
   @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Casts the component to PedalFragmentInjector and this fragment to PedalMainFragment, so the
    * concrete subclass is expected to be a PedalMainFragment.
    */
   @SuppressWarnings({ "unchecked" })
   public void inject() {
      if(!injected) {
         injected = true;
         ((PedalFragmentInjector)(this.generatedComponent())).injectPedalMainFragment(
                 UnsafeCasts.<PedalMainFragment>unsafeCast(this));
      }
   }

   @Override public Context getContext() {
      // Before attach, with the flag false, this returns null instead of wrapping a null context.
      if(super.getContext() == null && !contextInjected) {
         return null;
      } else {
         ensureContextWrapper();
         return contextWrapper;
      }
   }

   @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails when an earlier attach wrapped a different activity, because the kept wrapper would
      // still point at the old one.
      Preconditions.checkState(contextWrapper == null
              || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be "
                      + "retained.");
      ensureContextWrapper();
      inject();
   }
}
