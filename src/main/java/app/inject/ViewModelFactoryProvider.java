/*
 * Supplies the host activity's default view-model factory. Paired with the activity-scoped store,
 * it means view models shared with the activity are built by the activity's own factory.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Needs an attached fragment; requireActivity throws IllegalStateException otherwise.
        ViewModelProvider.Factory spacer = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return spacer;
    }
}
