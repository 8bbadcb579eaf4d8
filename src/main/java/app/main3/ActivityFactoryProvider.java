package app.main3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ex.a_2;

import fx.t_2;
import fx.u_2;

/**
 * Supplies the activity's default factory, so view models in the activity store are made as the
 * activity would make them.
 */
public final class ActivityFactoryProvider extends u_2 implements a_2 {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        t_2.f(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

}
