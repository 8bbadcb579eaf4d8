package app.di;

import com.garlavio.DonnerApplication;

/**
 * Base application that creates the component lazily and injects itself exactly once before the
 * rest of startup runs.
 */
public abstract class InjectedApplication extends l6.b_2 implements kw.c_2 {

    /**
     * Guards against a second injection if injectIfNeeded is called again.
     */
    public boolean injected = false;

    // Builds the application-wide component the first time it is requested
    public final iw.d_2 componentManager =
            new iw.d_2(new iw.e_2() {
                @Override
                public Object get() {
                    return AppComponent.builder()
                            .module(new jw.a_2(InjectedApplication.this))
                            .build();
                }
            });

    /**
     * Always returns the same manager, so every caller shares one component instance.
     */
    public final iw.d_2 a() {
        return componentManager;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection does not inject twice.
            injected = true;
            ((AppInjector) generatedComponent()).injectApplication((DonnerApplication) kw.e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection must precede super.onCreate so injected fields are ready for any startup code
        // in the superclass.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return a().generatedComponent();
    }
}
