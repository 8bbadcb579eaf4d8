/*
 * Connects a page fragment to a Hilt-style component and performs member injection when it
 * attaches. The component manager is built lazily and shared, the context seen by callers is
 * swapped for a component-aware wrapper, and layout inflaters are cloned onto such a wrapper. Both
 * onAttach overloads run the same steps: wrap the context, then inject once.
 */
package app.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unlocked read in componentManager sees a fully built manager published by
    * another thread.
    */
   public volatile FragmentComponentManager componentHolder;
   public final Object componentLock = new Object();
   public boolean hasContextWrapper = false;
   public boolean injected = false;
   public ContextWrapper contextWrapper;

   public final FragmentComponentManager componentManager() {
      if (componentHolder == null) {
         synchronized(componentLock) {
            // The second check under the lock stops two racing threads from each creating a
            // manager.
            if (componentHolder == null) {
               componentHolder = createComponentManager();
            }
         }
      }

      return componentHolder;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only before attach, or after detach when the flag below is false; otherwise
      // it returns the wrapper, creating it on first use.
      if (super.getContext() == null && !hasContextWrapper) {
         return null;
      } else {
         initializeContext();
         return contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The component-aware factory wraps the default one from the base class.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void initializeContext() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When the flag reports the fix disabled, this stays true, so getContext keeps returning
         // the wrapper even after super.getContext() becomes null.
         hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      // Both onAttach overloads call inject, so this flag makes any later call a no-op.
      if (!injected) {
         injected = true;
         ((PracticeListFragmentInjector)this.generatedComponent()).injectDrumPracticeListFragment((DrumPracticeListFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeContext();
      inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Throws IllegalStateException if a wrapper already exists for a different activity, so a
      // retained instance reattached elsewhere fails here instead of keeping the old context.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeContext();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context tied to this fragment's component rather than the plain
      // activity context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}
