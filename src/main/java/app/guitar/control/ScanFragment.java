/*
 * Fragment with no UI of its own that drives a device scan through a DeviceScanViewModel and
 * forwards the view model and each scan state to a ScanListener. The lazy view model combines
 * ActivityStoreProvider, CreationExtrasProvider and ViewModelFactoryProvider, all pointed at the
 * host activity, so fragments of one activity share one scan view model. onViewCreated registers
 * the state observer, applies the scan_type argument as a name filter, then starts scanning.
 */
package app.guitar.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.garlavio.smartguitar.scan.DeviceScanViewModel;
import com.garlavio.smartguitar.scan.ScanState;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.Observer;

public final class ScanFragment extends HiltPageBase {
    /**
     * Observer registered in onViewCreated and cleared in onDestroy. LiveData itself drops it when
     * the view lifecycle is destroyed.
     */
    public Observer scanObserver;
    /**
     * Optional, and callbacks are skipped while it is null. It must be set before onViewCreated to
     * receive onViewModelReady from the first scan.
     */
    public ScanListener listener;
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceScanViewModel.class), new ActivityStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    /**
     * Receives the shared view model just before each scan starts, then every state the view model
     * publishes while the view exists.
     */
    public interface ScanListener {
        void onViewModelReady(DeviceScanViewModel viewModel);
        void onScanResult(ScanState state);
    }

    public final DeviceScanViewModel getViewModel() {
        return (DeviceScanViewModel) viewModel.getValue();
    }

    public final void setListener(ScanListener scanListener) {
        listener = scanListener;
    }

    /**
     * Hands the view model to the listener first, so the listener can prepare before the scan
     * starts.
     */
    public final void startScan() {
        ScanListener scanListener = listener;
        if (scanListener != null) {
            scanListener.onViewModelReady((DeviceScanViewModel) viewModel.getValue());
        }
        ((DeviceScanViewModel) viewModel.getValue()).startScan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare View: the fragment has no layout, but returning a view gives it the view
        // lifecycle that the state observer is bound to.
        return new View(requireContext());
    }

    @Override
    public void onDestroy() {
        scanObserver = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is attached with getViewLifecycleOwner before startScan runs, so states
        // produced by the scan reach the listener, and updates stop when the view is destroyed.
        scanObserver = new Observer() {
            public void dispatchState(ScanState state) {
                ScanListener listener = ScanFragment.this.listener;
                if (listener != null) {
                    listener.onScanResult(state);
                }
            }

            @Override
            public void onChanged(Object o) {
                dispatchState((ScanState) o);
            }
        };
        ((DeviceScanViewModel) viewModel.getValue()).getState().observe(getViewLifecycleOwner(), scanObserver);
        DeviceScanViewModel scanViewModel = (DeviceScanViewModel) viewModel.getValue();
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing scan_type key passes null to setNameFilter.
        scanViewModel.setNameFilter(arguments != null ? arguments.getString("scan_type") : null);
        startScan();
    }
}
