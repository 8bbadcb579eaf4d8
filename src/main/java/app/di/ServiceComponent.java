/*
 * Acts as Hilt's activity-retained component: it exposes the builder for activity components and
 * the retained-lifecycle entry point, and adds no methods.
 */
package app.di;

public abstract class ServiceComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // 不需要任何方法，只是让Component实现接口
}
