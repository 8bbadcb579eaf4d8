package instructor.fragment;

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

/**
 * Base for InstructorInfoFragment. It holds the Hilt component manager and the wrapped context,
 * and injects on first attach. inject() casts this to InstructorInfoFragment, so no other class
 * can extend it.
 */
public abstract class HiltInjectableInfoFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    
    /**
     * The lazily created component manager that provides the generated component.
     */
    public volatile FragmentComponentManager componentManagerCache;
    
    /**
     * The lock for ensuring access to the component manager is thread-safe.
     */
    public final Object componentLock = new Object();
    
    /**
     * The ContextWrapper that gives access to the generated component.
     */
    public ContextWrapper componentContext;
    
    /**
     * Whether getContext() still returns the wrapped context when the base context is null.
     */
    public boolean hasHiltContext;
    
    /**
     * Whether this has been injected or not.
     */
    public boolean injected;
    
    public HiltInjectableInfoFragment() {
        injected = false;
    }
    
    /**
     * Builds the wrapper once per instance. Later calls keep the first wrapper, and hasHiltContext
     * is read from the same base context at that moment.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets readers skip the lock once it is set,
        // and the second check under the lock stops two threads each creating a manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }
    
    /**
     * Creates the component manager that manages the component used by this. Subclasses
     * can override this method to provide custom behavior.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // With no base context and the fix flag off, this returns null like a plain fragment
        // instead of the old wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to once per instance.
        if (!injected) {
            injected = true;
            ((InstructorInfoInjector) generatedComponent()).inject(((InstructorInfoFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper and hasHiltContext are set before injection runs, so getContext() already
        // returns the wrapper during inject().
        initContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this inflater get a context wrapped around the fragment, not only the
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment was attached before with a different activity.
        final ContextWrapper wrapper = componentContext;
        // Compares with the activity of the first wrapper. Re-attaching to a different activity
        // fails here rather than keeping the old activity's context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
