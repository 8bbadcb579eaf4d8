/*
 * Shows a full-screen dialog that lists the given uris as numbered rows, with cancel and confirm
 * buttons. The main constructor stores the uris and confirm callback and prepares a lazily created
 * LTUnSupportFileNameViewModel. onCreate applies the style and dismisses an instance restored from
 * saved state. onCreateView inflates the binding, onStart reshapes the dialog window, and
 * onViewCreated fills the list and wires the buttons. Confirm hands this dialog and the view
 * model's current results to the callback without dismissing; cancel only dismisses.
 */
package app.importdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTUnSupportFileNameViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Collection;
import java.util.List;

import app.adapter.NumberedAdapter;
import app.binding.AudioIllegalDialogBinding;
import app.config.NavBarHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

public final class UnsupportedFileNameDialog extends HiltFragment {
    /**
     * Assigned in onCreateView; every later read throws UninitializedPropertyAccessException if it
     * was never set.
     */
    public AudioIllegalDialogBinding binding;
    public final Function2 onConfirm;
    /**
     * Rows to display; the adapter receives a fresh mutable copy, so changes made through the
     * adapter leave this list unchanged.
     */
    public final List uris;
    /**
     * Resolved on the first getViewModel call, using the owner, store, extras and factory
     * providers built in the constructor.
     */
    public final Lazy viewModel$delegate;

    public UnsupportedFileNameDialog(List uris, Function2 whenOnConfirm) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Intrinsics.checkNotNullParameter(whenOnConfirm, "whenOnConfirm");
        this.uris = uris;
        this.onConfirm = whenOnConfirm;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Created with no synchronization, so the owner must be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // No view model exists yet; everything here runs only when getViewModel first reads the
        // delegate.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTUnSupportFileNameViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    /**
     * Used by the framework to re-create the dialog after rotation or process restore. The uris and
     * the caller's callback are gone then, so onCreate dismisses it.
     */
    public UnsupportedFileNameDialog() {
        this(CollectionsKt.emptyList(), (dialog, results) -> Unit.INSTANCE);
    }

    public static final void onCancelClicked(UnsupportedFileNameDialog unsupportedFileNameDialog, View view) {
        Intrinsics.checkNotNullParameter(unsupportedFileNameDialog, "this$0");
        unsupportedFileNameDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onConfirmClicked(UnsupportedFileNameDialog unsupportedFileNameDialog, View view) {
        Intrinsics.checkNotNullParameter(unsupportedFileNameDialog, "this$0");
        Function2 function2 = unsupportedFileNameDialog.onConfirm;
        // Passes whatever the results hold at the moment of the click; the dialog stays open
        // unless the callback closes it.
        function2.invoke(unsupportedFileNameDialog, unsupportedFileNameDialog.getViewModel().getResults().getValue());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final LTUnSupportFileNameViewModel getViewModel() {
        return (LTUnSupportFileNameViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(1, R.style.DonnerDialogFragment);
        if (savedInstanceState != null) {
            // A restored instance holds an empty list and a callback that does nothing, so it is
            // closed right away.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own getLayoutInflater is used rather than the parameter; the root is not
        // attached here because the fragment adds the returned view itself.
        AudioIllegalDialogBinding inflate = AudioIllegalDialogBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams layoutParams;
        View decorView;
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, and each step below rechecks, so without a window none of
        // them runs.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        if (!(window == null || (decorView = window.getDecorView()) == null)) {
            decorView.setPadding(0, 0, 0, 0);
        }
        if (window != null) {
            window.setFlags(512, 512);
        }
        if (window != null) {
            // Edited in place, then applied with setAttributes at the end, after gravity, width
            // and height are set.
            layoutParams = window.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.gravity = 80;
        }
        if (layoutParams != null) {
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -1;
        }
        if (window != null) {
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AudioIllegalDialogBinding audioIllegalDialogBinding = this.binding;
        AudioIllegalDialogBinding audioIllegalDialogBinding2 = null;
        if (audioIllegalDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            audioIllegalDialogBinding = null;
        }
        // Keep the content above the navigation bar.
        View childAt = audioIllegalDialogBinding.getRoot().getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
        // The bottom padding is replaced by the navigation bar height, not added to it; left, top
        // and right padding are kept. For example, with a bar height of 48 the bottom padding
        // becomes 48, whatever the layout declared.
        int navBarHeight = NavBarHelper.INSTANCE.getNavBarHeight();
        childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), navBarHeight);
        AudioIllegalDialogBinding audioIllegalDialogBinding3 = this.binding;
        if (audioIllegalDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            audioIllegalDialogBinding3 = null;
        }
        audioIllegalDialogBinding3.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        AudioIllegalDialogBinding audioIllegalDialogBinding4 = this.binding;
        if (audioIllegalDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            audioIllegalDialogBinding4 = null;
        }
        RecyclerView recyclerView = audioIllegalDialogBinding4.list;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter receives a copy of the uris made when the view is created.
        recyclerView.setAdapter(new NumberedAdapter(requireContext, CollectionsKt.toMutableList((Collection) this.uris)));
        AudioIllegalDialogBinding audioIllegalDialogBinding5 = this.binding;
        if (audioIllegalDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            audioIllegalDialogBinding5 = null;
        }
        // Cancel only dismisses; the confirm callback is not called.
        audioIllegalDialogBinding5.negativeButton.setOnClickListener(view1 -> onCancelClicked(this, view1));
        AudioIllegalDialogBinding audioIllegalDialogBinding6 = this.binding;
        if (audioIllegalDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            audioIllegalDialogBinding2 = audioIllegalDialogBinding6;
        }
        // The confirm button is the view named positionButton in the binding.
        audioIllegalDialogBinding2.positionButton.setOnClickListener(view1 -> onConfirmClicked(this, view1));
    }
}
