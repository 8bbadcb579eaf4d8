/*
 * Connects DrumCoursesFragment to Hilt. It lazily builds one component manager per instance and
 * wraps the fragment's context and layout inflater so that lookups reach that component. It also
 * injects the fragment's members once on attach. Both onAttach overloads make sure the context
 * wrapper exists before injecting, and the default ViewModel factory is routed through Hilt's
 * fragment factories.
 */
package app.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseFragment2 extends BasePageFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager written under componentLock is seen fully built by threads that read
     * it without taking the lock.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean contextAvailable;

    /**
     * Guards inject so that members are injected only once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, and with the flag unset, callers get null as they would from a plain
        // fragment; otherwise they get the wrapper and never the raw base context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records Hilt's flag; when it is set, getContext keeps returning the wrapper even
            // after the base context becomes null.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            DrumCoursesInjector injector = (DrumCoursesInjector) generatedComponent();
            // The unchecked cast holds only for DrumCoursesFragment instances, the subclass this
            // base serves.
            DrumCoursesFragment frag = UnsafeCasts.unsafeCast(this);
            injector.injectDrumCourses(frag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseLayoutInflater, this);
        // Views inflated by this fragment get a context wrapped around it, so they resolve the
        // same component.
        return baseLayoutInflater.cloneInContext(wrapper);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the manager is created only once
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
