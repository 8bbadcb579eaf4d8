/*
 * Shows a bottom-anchored dialog that lists the display names of the given file URIs and passes
 * the resolved name list to a caller-supplied callback when the positive button is pressed. The
 * constructor stores the URIs and callback and sets up a lazily created view model scoped to this
 * fragment. onCreateView inflates the binding, and onStart sizes and positions the dialog window.
 * onViewCreated then configures the list, observes the view model's results, starts name
 * resolution and attaches the button listeners. Every step after onCreateView reads the binding
 * field, so those steps depend on onCreateView having run first.
 */
package app.importdialog;

import app.adapter.CheckableListAdapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UnsupportFilesNameDialogBinding;
import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTUnSupportFileNameViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import device.protocol2.AbstractDeviceListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Observer;
import livedata.UnsupportedFilesLiveData;

import app.config.NavBarHelper;

public final class UnsupportedFileDialog extends HiltBaseDialogFragment {

    /**
     * URIs whose names are resolved in onViewCreated; this list is empty when the framework
     * re-creates the dialog through the no-argument constructor.
     */
    public final List<Uri> uris;

    /**
     * Receives this dialog and the view model's current result list on confirm; the confirm
     * handler does not dismiss, so closing after confirm is left to this callback.
     */
    public final Function2<? super UnsupportedFileDialog, ? super List<String>, Unit> onConfirm;

    /**
     * Holds the view model; nothing is created until getViewModel first reads it, which happens in
     * onViewCreated.
     */
    public final Lazy viewModelLazy;

    /**
     * Assigned in onCreateView; every later read checks it for null and throws an
     * uninitialized-property exception if it was never set.
     */
    public UnsupportFilesNameDialogBinding binding;

    /**
     * Returned by getStateHolder; one instance is created per dialog.
     */
    public final DismissCallback backCallback;

    public UnsupportedFileDialog(List<Uri> uris, Function2<? super UnsupportedFileDialog, ? super List<String>, Unit> whenOnConfirm) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Intrinsics.checkNotNullParameter(whenOnConfirm, "whenOnConfirm");
        this.uris = uris;
        this.onConfirm = whenOnConfirm;
        // The view model's owner is this fragment itself, so the view model lives in this dialog's
        // own ViewModelStore and is not shared with the host activity.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return UnsupportedFileDialog.this;
            }
        };
        // NONE skips synchronization; the owner is resolved only on first use, from whichever
        // thread touches the view model first.
        final Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return ownerProducer.invoke();
            }
        });
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LTUnSupportFileNameViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                }
            },
            new Function0<CreationExtras>() {
                @Override
                public CreationExtras invoke() {
                    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                    // Uses the owner's default creation extras when it supplies them, otherwise
                    // the empty set.
                    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    if (hasDefaultViewModelProviderFactory == null) {
                        return CreationExtras.Empty.INSTANCE;
                    }
                    return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                    // Prefers the owner's default factory and falls back to this fragment's own
                    // default factory only when the owner has none.
                    if (hasDefaultViewModelProviderFactory != null) {
                        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                        if (defaultViewModelProviderFactory != null) {
                            return defaultViewModelProviderFactory;
                        }
                    }
                    ViewModelProvider.Factory factory = UnsupportedFileDialog.this.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                    return factory;
                }
            });
        this.backCallback = new DismissCallback();
    }

    /**
     * Used by the framework to re-create the dialog after rotation or process restore. The uris and
     * the caller's callback are gone then, so onCreate dismisses it.
     */
    public UnsupportedFileDialog() {
        this(Collections.emptyList(), (dialog, results) -> Unit.INSTANCE);
    }

    /**
     * The first call creates the view model through the lazy built in the constructor, so it must
     * not run before the fragment is attached.
     */
    private final LTUnSupportFileNameViewModel getViewModel() {
        return (LTUnSupportFileNameViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Cancel only calls dismiss(). The confirm callback is not invoked.
     */
    public static final void onCancelClick$lambda$1(UnsupportedFileDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        // The click is reported to the analytics helper only after dismiss has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onConfirmClick$lambda$2(UnsupportedFileDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the results once, at click time, so the callback gets whatever list the view model
        // has published by then.
        this$0.onConfirm.invoke(this$0, (List<String>) this$0.getViewModel().getResults().getValue());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public AbstractDeviceListener getStateHolder() {
        // Always the same DismissCallback created in the constructor.
        return this.backCallback;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with the app's dialog theme; setStyle has to run before the dialog is
        // created, which is why it sits in onCreate.
        setStyle(1, R.style.DonnerDialogFragment);
        // A non-null bundle marks a framework re-creation, where the URIs and callback are the
        // empty defaults.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false; the dialog framework attaches the returned root
        // itself.
        UnsupportFilesNameDialogBinding inflate = UnsupportFilesNameDialogBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The window stays null when there is no dialog, so each window step below is skipped in
        // that case.
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // The bottom slide animation, transparent background and zero decor padding leave the
            // layout's own background as the only visible surface.
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars; the
            // navigation-bar padding added in onViewCreated keeps the content clear of them.
            window.setFlags(512, 512);
        }
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Gravity.BOTTOM, then MATCH_PARENT for width and height, so the window fills the
            // screen and is anchored at the bottom.
            attributes.gravity = 80;
        }
        if (attributes != null) {
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -1;
        }
        if (window != null) {
            // The attributes are edited in place and then reapplied so the window picks up the new
            // gravity and size.
            window.setAttributes(attributes);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding = this.binding;
        UnsupportFilesNameDialogBinding positiveBinding = null;
        if (unsupportFilesNameDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            unsupportFilesNameDialogBinding = null;
        }
        // Padding goes on the root's first child, so the layout has to keep its content container
        // at index 0.
        View childAt = unsupportFilesNameDialogBinding.getRoot().getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
        // Keep the content clear of the navigation bar
        int navBarHeight = NavBarHelper.INSTANCE.getNavBarHeight();
        // Only the bottom padding is replaced; left, top and right keep their values from the
        // layout.
        childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), navBarHeight);
        UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding2 = this.binding;
        if (unsupportFilesNameDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            unsupportFilesNameDialogBinding2 = null;
        }
        // A vertical linear layout manager is set once here; each results update below swaps only
        // the adapter.
        unsupportFilesNameDialogBinding2.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        UnsupportedFilesLiveData results = getViewModel().getResults();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        results.observe(viewLifecycleOwner, (Observer) new Observer<List<String>>() {
            public void onValueChanged(List<String> value) {
                UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding3;
                UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding4;
                UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding5;
                Intrinsics.checkNotNullParameter(value, "value");
                unsupportFilesNameDialogBinding3 = UnsupportedFileDialog.this.binding;
                UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding6 = null;
                if (unsupportFilesNameDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    unsupportFilesNameDialogBinding3 = null;
                }
                ViewGroup.LayoutParams layoutParams = unsupportFilesNameDialogBinding3.list.getLayoutParams();
                if (layoutParams != null) {
                    UnsupportedFileDialog unsupportedFileDialog = UnsupportedFileDialog.this;
                    // Sets WRAP_CONTENT height on each update so the list grows or shrinks with
                    // the number of names, for example three names take three rows.
                    layoutParams.height = -2;
                    unsupportFilesNameDialogBinding5 = unsupportedFileDialog.binding;
                    if (unsupportFilesNameDialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        unsupportFilesNameDialogBinding5 = null;
                    }
                    unsupportFilesNameDialogBinding5.list.setLayoutParams(layoutParams);
                }
                unsupportFilesNameDialogBinding4 = UnsupportedFileDialog.this.binding;
                if (unsupportFilesNameDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    unsupportFilesNameDialogBinding6 = unsupportFilesNameDialogBinding4;
                }
                RecyclerView recyclerView = unsupportFilesNameDialogBinding6.list;
                Context requireContext = UnsupportedFileDialog.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // A new adapter is built for every emitted list instead of updating the previous
                // one.
                recyclerView.setAdapter(new CheckableListAdapter(requireContext, value, null, 4, null));
            }

            @Override
            public void onChanged(List<String> value) {
                onValueChanged(value);
            }
        });
        LTUnSupportFileNameViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Starts name resolution for the stored URIs; the observer registered above renders each
        // list the view model publishes.
        viewModel.resolveFileNames(requireContext, this.uris);
        UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding3 = this.binding;
        if (unsupportFilesNameDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            unsupportFilesNameDialogBinding3 = null;
        }
        // Cancel routes through the static handler so the analytics tracking runs after dismiss.
        unsupportFilesNameDialogBinding3.negativeButton.setOnClickListener(it -> onCancelClick$lambda$1(UnsupportedFileDialog.this, it));
        UnsupportFilesNameDialogBinding unsupportFilesNameDialogBinding4 = this.binding;
        if (unsupportFilesNameDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            positiveBinding = unsupportFilesNameDialogBinding4;
        }
        // Clicks on positionButton run the confirm handler, which invokes the callback without
        // closing the dialog.
        positiveBinding.positionButton.setOnClickListener(it -> onConfirmClick$lambda$2(UnsupportedFileDialog.this, it));
    }

    /**
     * Adds no members to AbstractDeviceListener; one instance per dialog is exposed as its state
     * holder.
     */
    public static final class DismissCallback extends AbstractDeviceListener {
    }
}
