/*
 * Gives a DialogFragment dependency injection through Hilt. It wraps the fragment's context and
 * layout inflater in a Hilt context wrapper, lazily builds one FragmentComponentManager, and runs
 * member injection on attach. Both onAttach overloads set up the wrapper before calling inject(),
 * because the generated component comes from the manager, which needs the attached host.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import com.garlavio.g1.preset.pages.G1DrumOrBassStyleDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Set from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
    * returning the cached wrapper even after the host context becomes null.
    */
   public boolean hasAppContext;
   /**
    * volatile so the unlocked first check in componentManager() sees a fully built manager that
    * another thread published.
    */
   public volatile FragmentComponentManager cachedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads can run for one attach, and this flag keeps the second call from
    * injecting again.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when there is no host context and the fix flag is not set; otherwise it
      // returns the wrapper, built on demand.
      if (super.getContext() == null && !hasAppContext) {
         return null;
      }
      ensureContextInitialized();
      return contextWrapper;
   }

   private void ensureContextInitialized() {
      // The wrapper is built once, on the first attach or getContext call, and later attaches
      // reuse it.
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         hasAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Subclasses may override this to supply another component manager.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextInitialized();
      inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // The cached wrapper is bound to the first activity, so attaching to a different activity
      // fails the state check instead of silently keeping the old one.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
      ensureContextInitialized();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloned so that views inflated for this fragment receive the Hilt wrapper as their context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   // Created lazily with double-checked locking.
   public final FragmentComponentManager componentManager() {
      if (cachedComponentManager == null) {
         synchronized (componentLock) {
            if (cachedComponentManager == null) {
               cachedComponentManager = createComponentManager();
            }
         }
      }
      return cachedComponentManager;
   }

   public void inject() {
      if (!injected) {
         // The flag is set before the call, so re-entry during injection does not inject twice.
         injected = true;
         ((PageInjector) generatedComponent()).injectPage((G1DrumOrBassStyleDialog) UnsafeCasts.unsafeCast(this));
      }
   }
}
