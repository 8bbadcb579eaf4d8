/*
 * Base fragment that gives its subclass a Hilt component context and injects its fields once. On
 * attach, the host context is wrapped with FragmentComponentManager and the context-fix flag is
 * recorded. The generated component, cast to ActivityInjector, then injects this instance as a
 * DeviceConnectFragment. getContext and onGetLayoutInflater hand out that wrapper, so lookups and
 * inflated views resolve through the fragment component. The wrapper and the injected flag are set
 * on first attach, and no shown code resets them.
 */
package app.device.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ActivityHiltFragment extends InjectableFragment {

    public ContextWrapper componentContext;
    public boolean contextIsActivity;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach no wrapper can be built, so null is returned. contextIsActivity becomes
        // true only after the wrapper exists, so in that case the wrapper is still returned after
        // detach.
        if (super.getContext() == null && !contextIsActivity) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so both onAttach overloads together inject only
            // once.
            injected = true;
            ((ActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DeviceConnectFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A later attach to a different activity than the wrapped one fails with this message,
        // because the injected graph is bound to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
