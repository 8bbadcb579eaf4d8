/*
 * Gives a fragment Hilt injection. On attach, it wraps the host context in a component-aware
 * ContextWrapper, creates the FragmentComponentManager on first demand and injects the fragment
 * once through FragmentComponent. getContext and the layout inflater hand out that wrapper, and
 * the view-model factory is wrapped with Hilt's fragment factory.
 */
package cynelix.ui;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * True when the get-context fix flag is disabled; getContext then keeps returning the wrapper
     * even after the base context goes null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to a single run, though both onAttach overloads call inject.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper on the first call only; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public FragmentComponentManager createComponentManager(){ return new FragmentComponentManager(this);}
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (componentLock){
                if (componentManagerInstance == null){
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Returns null when detached unless the fix flag is disabled; otherwise it returns the
        // stored wrapper.
        if (super.getContext() == null && !contextAvailable) return null;
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public void inject(){
        if (!injected){
            injected = true;
            ((FragmentComponent)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when the fragment is reattached to a different activity, since the kept wrapper
        // still refers to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
