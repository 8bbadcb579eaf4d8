/*
 * Base page fragment that connects Hilt by hand. It lazily creates one FragmentComponentManager,
 * wraps the host context and the layout inflater in Hilt's component context, and sends view-model
 * creation through Hilt's fragment factory. Attaching first builds or checks the context wrapper
 * and then runs inject. inject passes the fragment to the generated component's
 * onMainFragmentReady. It expects the fragment to be a SampleRecordMainFragment and the component
 * to be a SampleRecordMainListener.
 */
package com.garlavio.medo.studio.pages;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BasePageFragment
		implements GeneratedComponentManagerHolder {
	/**
	 * Built once, on first attach or getContext, and reused after that; onAttach(Activity)
	 * compares its activity against the new host.
	 */
	private ContextWrapper componentContext;
	private boolean disableGetContextFix;
	/**
	 * Volatile so that the double-checked locking in componentManagerInstance publishes a fully
	 * built manager to other threads.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock;
	/**
	 * Both onAttach overloads call inject, so this flag keeps the component callback to a single
	 * run per instance.
	 */
	private boolean injected;
	
	public HiltBaseFragment() {
		this.componentManagerLock = new Object();
		this.injected = false;
	}
	
	/**
	 * The null check makes this idempotent, so repeated attach or getContext calls keep the first
	 * wrapper and the fix flag read with it.
	 */
	private void initComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public GeneratedComponentManager componentManager() {
		return this.componentManagerInstance();
	}
	
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}
	
	@Override
	public final Object generatedComponent() {
		return componentManagerInstance().generatedComponent();
	}
	
	@Override
	public Context getContext() {
		// With the fix enabled, a detached fragment reports no context. With it disabled, the
		// cached wrapper is returned even after the base context is gone.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}
	
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the base factory, so view models of this page can receive injected
		// dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public void inject() {
		if (!injected) {
			this.injected = true;
			((SampleRecordMainListener) this.generatedComponent()).onMainFragmentReady(
					(SampleRecordMainFragment) UnsafeCasts.unsafeCast((Object) this));
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		boolean b = true;
		// A wrapper that already exists but belongs to another activity means the fragment was
		// kept across hosts, and checkState then throws with the message below.
		if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
			b = false;
		}
		Preconditions.checkState(b,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		this.inject();
	}
	
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		initComponentContext();
		inject();
	}
	
	@Override
	public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater into a Hilt wrapper gives views inflated by this fragment the
		// fragment's component context.
		return
				inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	/**
	 * Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
	 * the second check inside the lock stops two threads from each creating one.
	 */
	public final FragmentComponentManager componentManagerInstance() {
		if (this.componentManager == null) {
			Object componentManagerLock = this.componentManagerLock;
			synchronized (componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
}
