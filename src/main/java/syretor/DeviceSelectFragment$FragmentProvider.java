/*
 * Function that returns the fragment it was given. DeviceSelectFragment uses it as the store-owner
 * producer, so the fragment scopes its own view model.
 */
package syretor;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceSelectFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public DeviceSelectFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }

}
