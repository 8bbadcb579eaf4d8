/*
 * Supplies CreationExtras for an activity-scoped ViewModel. It asks the optional producer first
 * and falls back to the host activity's default extras.
 */
package app.base.hilt;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;

    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }
    
    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProducer;
        // A null producer and a producer that returns null both lead to the activity fallback
        // below.
        CreationExtras ext = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (ext != null) {
            return ext;
        }
        // requireActivity throws if the fragment is not attached, so this can only run after
        // attachment, such as when the ViewModel is first read.
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
