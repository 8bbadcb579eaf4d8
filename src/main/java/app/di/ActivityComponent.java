package app.di;

/**
 * Carries AppInjector, so the application component reaches injectApplication through this type
 * too.
 */
public abstract class ActivityComponent implements AppInjector, ew.a_2.a_3, iw.b_2.b_3, iw.g_2.a_2,
        kw.a_2 {
    // 不需要任何方法，只是让Component实现接口

}
