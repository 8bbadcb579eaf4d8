package app.di;

/**
 * Carries AppInjector, so the application component reaches injectApplication through this type
 * too.
 */
public abstract class ActivityComponent implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, iw.b_2.b_3, iw.g_2.a_2,
        dagger.hilt.internal.GeneratedComponent {
    // 不需要任何方法，只是让Component实现接口

}
