/*
 * Shows instrument genres as tabs over a pager. Once the view exists, it reads pick_position from
 * the arguments, observes the view model's genre results and triggers loadGenres. A successful
 * result's instrument list builds one PickChordGenreFragment page and one tab per genre; a failed
 * result shows its UI message as a toast. The view model is created lazily through the providers
 * wired in the constructor, and injection comes from HiltBaseFragmentB.
 */
package app.callback2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.G1PickChordPickTypeBinding;
import app.ext.ToastUtils;

import com.garlavio.data.InstrumentGenreListResult;
import com.garlavio.data.InstrumentGenres;
import com.garlavio.g1.preset.viewmodels.G1PickChordStyleInstrumentsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import indicator.ViewPager2Helper;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.Observer;

public final class PickChordInstrumentsFragment extends HiltBaseFragmentB {

    /**
     * Set in onCreateView; InstrumentTabAdapter reads it through access$getBinding.
     */
    public G1PickChordPickTypeBinding binding;
    public final Lazy viewModel;
    /**
     * Read from the arguments in onViewCreated, defaulting to 0, and passed unchanged into every
     * page's arguments.
     */
    public int pickPosition;

    public PickChordInstrumentsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy, resolved without synchronization, is shared by the store,
        // creation-extras and factory providers, so all three use the same ViewModelStoreOwner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is built here; the view model is created on the first getViewModel call.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PickChordStyleInstrumentsViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));
    }

    public static final G1PickChordPickTypeBinding access$getBinding(PickChordInstrumentsFragment fragment) {
        return fragment.binding;
    }

    public static final void access$setupViews(PickChordInstrumentsFragment fragment, List instrumentGenres) {
        fragment.setupViews(instrumentGenres);
    }

    private final G1PickChordStyleInstrumentsViewModel getViewModel() {
        return (G1PickChordStyleInstrumentsViewModel) viewModel.getValue();
    }

    private final void setupViews(final List<InstrumentGenres> instrumentGenres) {
        boolean isFromCreating;
        // A null or empty list leaves the pager and tabs without adapters, so nothing is shown.
        if (instrumentGenres != null && !instrumentGenres.isEmpty()) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // Missing arguments or a missing key both give false.
                isFromCreating = arguments.getBoolean("is_from_creating", false);
            } else {
                isFromCreating = false;
            }
            // Swiping is off, so pages change only through the tabs.
            binding.viewPager.setUserInputEnabled(false);
            final boolean finalIsFromCreating = isFromCreating;
            binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public int getItemCount() {
                    // One page per genre, matching the tabs.
                    return instrumentGenres.size();
                }

                @Override
                public Fragment createFragment(int position) {
                    // Each page gets a fresh fragment whose arguments carry pick_position, its own
                    // genre (cast to Parcelable for the bundle) and the is_from_creating flag.
                    PickChordGenreFragment fragment = new PickChordGenreFragment();
                    Bundle bundle = new Bundle();
                    // Read when the page is created, so it reflects the value set in
                    // onViewCreated.
                    bundle.putInt("pick_position", getPickPosition());
                    bundle.putParcelable("instrument_genres", (Parcelable) instrumentGenres.get(position));
                    bundle.putBoolean("is_from_creating", finalIsFromCreating);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            });
            CommonNavigator navigator = new CommonNavigator(requireActivity());
            navigator.setScrollPivotX(0.25F);
            // Tabs and pages share the same list, so index i is the same genre in both.
            navigator.setAdapter(new InstrumentTabAdapter(instrumentGenres, this));
            binding.tabs.setNavigator(navigator);
            ViewPager2Helper.bind(binding.tabs, binding.viewPager);
        }
    }

    public final int getPickPosition() {
        return pickPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false; the framework adds the returned root to the container.
        binding = G1PickChordPickTypeBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        pickPosition = arguments != null ? arguments.getInt("pick_position", 0) : 0;
        // Observing with the view lifecycle owner stops deliveries once the view is destroyed, so
        // setupViews does not run against an old binding.
        getViewModel().getGenreLiveData().observe(getViewLifecycleOwner(), new Observer<Object>() {
            public void onResult(InstrumentGenreListResult value) {
                Intrinsics.checkNotNullParameter(value, "value");
                if (value.isSucceed()) {
                    InstrumentGenreListResult.Data data = value.getData();
                    // A successful result with null data passes null, which setupViews ignores.
                    access$setupViews(PickChordInstrumentsFragment.this, data != null ? data.getInstList() : null);
                } else {
                    ToastUtils.showToast(PickChordInstrumentsFragment.this, value.msgForUi(), 0, 2, null);
                }
            }

            @Override
            public void onChanged(Object o) {
                onResult((InstrumentGenreListResult) o);
            }
        });
        // Called after the observer is registered, so the result of this load reaches it.
        getViewModel().loadGenres();
    }
}
