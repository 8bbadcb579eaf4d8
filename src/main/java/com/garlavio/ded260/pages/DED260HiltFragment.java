/*
 * Links a fragment to Hilt. On attach it builds a context wrapper tied to the fragment's component
 * and injects once. It then hands that wrapper out from getContext and through the layout
 * inflater, so lookups and inflated views reach the fragment's component. The wrapper and the flag
 * beside it are created together, lazily, once a base context exists.
 */
package com.garlavio.ded260.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import com.garlavio.home.DrumDeviceFragment;
import com.garlavio.home.FragmentBinder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DED260HiltFragment extends InjectableFragment {

   /**
    * Cached Hilt wrapper, created at most once by initContextWrapper.
    */
   public ContextWrapper contextWrapper2;
   public boolean hostAttached;
   public boolean injected2 = false;

   @Override
   public Context getContext() {
      // With no base context and the flag false, this returns null as for a detached fragment.
      // Once the flag is true, the cached wrapper is returned even when the base context is gone.
      if (super.getContext() == null && !hostAttached) {
         return null;
      } else {
         initContextWrapper();
         return contextWrapper2;
      }
   }

   private void initContextWrapper() {
      if (contextWrapper2 == null) {
         contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         hostAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper2;
      // A second attach must resolve to the same activity as the existing wrapper; otherwise
      // checkState throws IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater in a Hilt-wrapped context lets views it inflates reach the fragment's
      // component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public void inject() {
      // injected2 keeps injection to one run, although both onAttach overloads call inject.
      if (!injected2) {
         injected2 = true;
         ((FragmentBinder) ((GeneratedComponentManagerHolder) UnsafeCasts.<DED260HiltFragment>unsafeCast(this)).generatedComponent()).bindFragment(UnsafeCasts.<DrumDeviceFragment>unsafeCast(this));
      }
   }
}
