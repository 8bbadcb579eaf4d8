package app.main3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ex.a_2;

import fx.t_2;
import fx.u_2;

/**
 * Supplies the activity's ViewModelStore, so the view model is shared with the activity and
 * outlives this fragment. It needs an attached activity.
 */
public final class ActivityStoreProvider extends u_2 implements a_2 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        t_2.f(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
