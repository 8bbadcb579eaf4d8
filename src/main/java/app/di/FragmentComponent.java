/*
 * Despite its name, it serves as Hilt's view-model component and exposes the view-model factory
 * entry point.
 */
package app.di;

public abstract class FragmentComponent implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    // 不需要任何方法，只是让Component实现接口
}
