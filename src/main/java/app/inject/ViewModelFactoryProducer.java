/*
 * Supplies the host activity's default ViewModelProvider.Factory. It pairs with the activity's
 * ViewModelStore so a fragment obtains the activity-scoped view model.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer
extends Lambda<ViewModelProvider.Factory>
implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public ViewModelFactoryProducer(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Uses the activity's factory rather than the fragment's own override. requireActivity
        // throws if the fragment is detached.
        ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
