/*
 * Application base class that owns the app-wide component and injects the application into it at
 * startup. The component manager builds the component on demand from a supplier bound to this
 * application. onCreate injects before calling super, and the injected flag keeps repeated calls
 * from injecting twice.
 */
package app.di;

import com.garlavio.DonnerApplication;

public abstract class InjectedApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Set to true before the inject call, so a later call does nothing even if that injection
     * throws.
     */
    public boolean injected = false;

    // Builds the application-wide component the first time it is requested
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .module(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectedApplication.this))
                            .build();
                }
            });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).injectApplication((DonnerApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so that injected fields are ready before base startup code
        // uses them.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
