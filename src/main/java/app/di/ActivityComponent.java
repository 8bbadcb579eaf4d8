/*
 * Declares no methods: by implementing these interfaces, the component type takes on the
 * application inject method and Hilt's entry points for building activity-retained and service
 * components.
 */
package app.di;

public abstract class ActivityComponent implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    // 不需要任何方法，只是让Component实现接口

}
