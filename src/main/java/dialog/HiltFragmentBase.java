/*
 * Gives a dialog fragment Hilt-style injection and analytics lifecycle reporting. On attach,
 * ensureContext builds one ContextWrapper through FragmentComponentManager. inject then asks the
 * lazily created component manager for its component and passes this fragment to it once.
 * getContext, onGetLayoutInflater and the ViewModel factory all expose objects wrapped around this
 * fragment, and the lifecycle overrides report to the analytics tracking helper.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Created once by ensureContext and kept afterwards; onAttach(Activity) checks its activity
     * against a new attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read at the same moment the wrapper is built and false until then, which makes getContext
     * return null while detached.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager written by
     * another thread.
     */
    public volatile FragmentComponentManager componentManagerCache;

    public final Object lock = new Object();

    /**
     * Set before the injection call, so a second onAttach overload in the same attach does
     * nothing.
     */
    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((CoverPickListener) generatedComponent()).onCoverPicked((CoverPickerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Builds the wrapper only on the first call; later calls keep the existing wrapper even if the
     * base context has changed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null; unless the disableGetContextFix flag was
        // read as true, callers get null rather than the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, for example
        // when the same fragment object is added again under another activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) also calls onAttach(Activity) when the host has an
        // activity; the injected flag makes the repeat a no-op.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper built around the inflater and this fragment, so views
        // inflated for this fragment use that context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Called only from componentManager, inside the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager( this);
    }

    /**
     * Double-checked lazy creation: the outer read skips locking after the first call, and the
     * second read inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to DefaultViewModelFactories, which returns the
        // factory used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each override below calls super first and then forwards the same arguments to
        // FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
