package app.di;

/**
 * Service-scoped component; it only gathers the listed interfaces, so its role depends entirely on
 * what those types declare.
 */
public abstract class ServiceComponent implements dw.b_2, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, iw.b_2.d_2, dagger.hilt.internal.GeneratedComponent {
    // 不需要任何方法，只是让Component实现接口
}
