/*
 * Provides hand-written Hilt injection for a page fragment. When the fragment attaches, it wraps
 * the host context in a component-aware ContextWrapper and injects once through the generated
 * component. The lazily built component manager backs both generatedComponent and inject.
 * getContext and onGetLayoutInflater both hand out the wrapped context. Wrapping and injection
 * both start in onAttach.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.g1.preset.pages.PresetListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   public boolean contextReady;
   /**
    * Volatile so that the unlocked null check in componentManager() sees a fully built manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once, together with the wrapper. getContext uses it to decide whether the wrapper
         // is still returned after the base context has gone.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Lazily creates the component manager with double-checked locking
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null while the base context is null, unless contextReady was set. In that case the
      // wrapper built at attach is returned, even after detach.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag is set before the component call, so the second onAttach overload, or any later
      // call, does nothing.
      if (!this.injected) {
         this.injected = true;
         ((PresetSelectCallback) this.generatedComponent()).onPresetSelected((PresetListFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
      // get that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Only a wrapper that already exists is checked. Its activity must be this activity,
      // otherwise checkState fails with the message below.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
