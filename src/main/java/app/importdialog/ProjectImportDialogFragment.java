/*
 * Bottom-anchored dialog in which the user picks one target project and imports a given list of
 * files into it. When the view exists, onViewCreated hands importList to
 * LTProjectsImportViewModel, subscribes to its loading state and import result, and asks it to
 * load. Loaded projects fill a single-select list, and a selection enables the import button.
 * Import shows a loading indicator and calls importFromFiles. The result observer hides the
 * indicator, shows a toast, passes the result to the caller and closes the dialog.
 */
package app.importdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SingleSelectAdapter;
import app.binding.DialogLtProjectImportWithStepBinding;
import app.config.NavBarHelper;
import app.ext.FragmentUtilsKt;
import loading.LoadingDialogs;
import project.model.ProjectFileWrapper;
import androidx.lifecycle.Observer;
import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTProjectsImportViewModel;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import device.protocol2.AbstractDeviceListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Unit;

public final class ProjectImportDialogFragment extends HiltImportDialogFragment {

    /**
     * Only the value 1 is checked: it swaps the title to the copy_to_project string, while any
     * other value keeps the layout's title. The no-argument constructor uses 0.
     */
    public final int importMode;

    /**
     * Created in the constructor but resolved on the first getViewModel call, against one lazily
     * resolved owner: this fragment.
     */
    public final kotlin.Lazy viewModelDelegate;
    /**
     * Set in onCreateView; every reader checks it for null and throws
     * UninitializedPropertyAccessException, so touching views before inflation fails at once.
     */
    public DialogLtProjectImportWithStepBinding binding;
    /**
     * Called from onDismiss, in addition to any cancel or result callback.
     */
    public final kotlin.jvm.functions.Function0 onDismissCallback;
    /**
     * Called only from the cancel button, after dismiss() has been requested.
     */
    public final kotlin.jvm.functions.Function0 onCancelCallback;
    /**
     * Receives the view model's result pair unchanged, whether or not its second element is null.
     */
    public final kotlin.jvm.functions.Function1 onImportResultCallback;
    /**
     * Files to import: given to the view model before the first load and passed again as the
     * source list to importFromFiles.
     */
    public List importList;
    /**
     * Returned by getStateHolder; one per dialog instance.
     */
    public final ImportDialogDefaults importDefaults;

    // Used by the system when it recreates the fragment; the callbacks cannot be restored, so
    // onCreate closes a recreated dialog.
    public ProjectImportDialogFragment() {
        this(0, new ArrayList(), () -> Unit.INSTANCE, () -> Unit.INSTANCE, result -> Unit.INSTANCE);
    }

    public ProjectImportDialogFragment(int importMode, List importList, kotlin.jvm.functions.Function0 whenOnDismiss, kotlin.jvm.functions.Function0 whenCancelCLicked, kotlin.jvm.functions.Function1 whenOnImportResult) {
        super();
        // Each check throws a NullPointerException naming the argument, so a null is caught at
        // construction rather than at first use.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importList, "importList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whenOnDismiss, "whenOnDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whenCancelCLicked, "whenCancelCLicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whenOnImportResult, "whenOnImportResult");

        this.importMode = importMode;
        this.importList = importList;
        this.onDismissCallback = whenOnDismiss;
        this.onCancelCallback = whenCancelCLicked;
        this.onImportResultCallback = whenOnImportResult;
        final Fragment fragment = this;
        // NONE does no locking; since the provider always yields the same fragment, resolving it
        // twice would return the same owner anyway.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(fragment)));
        // The store, creation-extras and factory providers share ownerLazy, so all three resolve
        // against the same owner; the extras producer is null, so the owner's default extras are
        // used.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LTProjectsImportViewModel.class),
            new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(fragment, ownerLazy));
        this.importDefaults = new ImportDialogDefaults();
    }

    private final LTProjectsImportViewModel getViewModel() {
        return (LTProjectsImportViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Needs binding, so its only caller is onViewCreated; it sets the title for importMode 1 and
     * wires the back, cancel and import buttons to the static handlers below.
     */
    private final void bindClickListeners() {
        DialogLtProjectImportWithStepBinding binding;
        int importMode = this.importMode;
        DialogLtProjectImportWithStepBinding current = this.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = current;
        }
        if (importMode == 1) {
            binding.title.setText(getString(R.string.copy_to_project));
        }

        ProjectImportDialogFragment fragment = this;
        // Each lambda captures the fragment and forwards the clicked view, so the handler can
        // record the click for analytics after acting.
        binding.back.setOnClickListener(view -> onCloseClick(fragment, view));
        binding.negativeButton.setOnClickListener(view -> onCancelClick(fragment, view));
        binding.positionButton.setOnClickListener(view -> onImportClick(fragment, view));
    }

    /**
     * Back only dismisses; the dismiss callback still runs through onDismiss, but the cancel
     * callback does not.
     */
    public static final void onCloseClick(ProjectImportDialogFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancel both dismisses and notifies the caller, so the caller receives the cancel callback as
     * well as the dismiss callback from onDismiss.
     */
    public static final void onCancelClick(ProjectImportDialogFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        fragment.onCancelCallback.invoke();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Starts an import only when the list has a SingleSelectAdapter with a selection; otherwise
     * the click is only recorded. For example, tapping import before any data has loaded finds no
     * adapter, so nothing else happens.
     */
    public static final void onImportClick(ProjectImportDialogFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogLtProjectImportWithStepBinding binding;
        DialogLtProjectImportWithStepBinding current = fragment.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = current;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        SingleSelectAdapter singleSelectAdapter = null;
        if (adapter instanceof SingleSelectAdapter) {
            singleSelectAdapter = (SingleSelectAdapter) adapter;
        }
        if (singleSelectAdapter != null) {
            ProjectFileWrapper selected = singleSelectAdapter.getSelected();
            if (selected != null) {
                // The indicator stays up until ImportResultObserver hides it when the view model
                // publishes a result.
                LoadingDialogs.showLoading(fragment);
                fragment.getViewModel().importFromFiles(fragment.requireContext(), fragment.importList, selected);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for the lt_configs_init event: true triggers a reload, false is ignored, and a null
     * value makes checkNotNull throw.
     */
    public static final void onConfigsInit(ProjectImportDialogFragment fragment, Boolean b) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(b);
        if (b.booleanValue()) {
            fragment.getViewModel().loadData();
        }
    }

    @Override
    public AbstractDeviceListener getStateHolder() {
        return this.importDefaults;
    }


    public final kotlin.jvm.functions.Function1 getOnImportResult() {
        return this.onImportResultCallback;
    }


    /**
     * Installs a new SingleSelectAdapter over a mutable copy of the projects, so any selection
     * held by the previous adapter is dropped with it. A null or empty list leaves the existing
     * adapter, and its rows, untouched.
     */
    public final void showImportList(List projects) {

        List list = projects;
        if (!(list == null || list.isEmpty())) {
            Context requireContext = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // The adapter is given UpdateImportButtonCallback, its way of re-running
            // updateImportButton.
            SingleSelectAdapter listAdapter = new SingleSelectAdapter(requireContext, CollectionsKt.toMutableList(list), new UpdateImportButtonCallback());
            DialogLtProjectImportWithStepBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            RecyclerView listView = binding.list;
            Context requireContext2 = requireContext();
            listView.setLayoutManager(new LinearLayoutManager(requireContext2));
            listView.setAdapter(listAdapter);
        }
    }

    /**
     * Enables the import button at full opacity only when a SingleSelectAdapter is set and has a
     * selection. Otherwise the button is dimmed to half opacity and disabled. Before the first
     * load there is no adapter, so the button starts disabled.
     */
    public final void updateImportButton() {
        DialogLtProjectImportWithStepBinding binding;
        DialogLtProjectImportWithStepBinding current = this.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = current;
        }
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        SingleSelectAdapter singleSelectAdapter = null;
        if (adapter instanceof SingleSelectAdapter) {
            singleSelectAdapter = (SingleSelectAdapter) adapter;
        }
        if (singleSelectAdapter == null || singleSelectAdapter.getSelected() == null) {
            binding.positionButton.setAlpha(0.5f);
            binding.positionButton.setEnabled(false);
            return;
        }
        binding.positionButton.setAlpha(1.0f);
        binding.positionButton.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the dialog theme applies to it.
        setStyle(1, R.style.DonnerDialogFragment);
        // A recreated instance has lost the caller's list and callbacks, so it closes itself.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogLtProjectImportWithStepBinding binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Uses getLayoutInflater(), the inflater the Hilt base class clones around the component
        // context, rather than the inflater argument.
        DialogLtProjectImportWithStepBinding inflate = DialogLtProjectImportWithStepBinding.inflate(getLayoutInflater(), container, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Stored before the root is returned, so onViewCreated and the click handlers can reach
        // the views.
        this.binding = inflate;
        if (inflate == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        } else {
            binding = inflate;
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");

        super.onDismiss(dialog);
        // Runs after the base class has handled the dismissal, whichever path closed the dialog.
        this.onDismissCallback.invoke();
    }

    @Override
    public void onResume() {
        // The first load comes from onViewCreated, so this reloads only once getFirstResumeDone()
        // reports true. The check comes before super.onResume(), so it sees the flag as it stood
        // before this resume.
        if (getFirstResumeDone()) {
            getViewModel().loadData();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams layoutParams;
        super.onStart();

        // Window changes need the dialog's window; each step below is skipped when there is no
        // dialog or no window.
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setWindowAnimations(R.style.BottomInAndOutStyle);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = window != null ? window.getDecorView() : null;
        if (view != null) {
            view.setPadding(0, 0, 0, 0);
        }
        if (window != null) {
            // Flags, gravity and size are written to the attributes object read from the window,
            // and take effect only when setAttributes passes it back below.
            window.setFlags(512, 512);
        }
        if (window != null) {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        DialogLtProjectImportWithStepBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        View childAt = binding.getRoot().getChildAt(0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
        // Pads the first child's bottom by the navigation bar height, keeping its content above
        // the bar while its other padding stays as it was.
        int navBarHeight = NavBarHelper.INSTANCE.getNavigationBarHeight();
        childAt.setPadding(childAt.getPaddingLeft(), childAt.getPaddingTop(), childAt.getPaddingRight(), navBarHeight);
        // The view model receives the file list before loadData runs. The observers are tied to
        // the view lifecycle, so they stop when the view is destroyed and are added again with a
        // new view.
        getViewModel().setImportedProjects(this.importList);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new LoadingDataObserver());
        LiveEventBus.get("lt_configs_init").observe(getViewLifecycleOwner(), value -> onConfigsInit(this, (Boolean) value));
        getViewModel().getImportResult().observe(getViewLifecycleOwner(), new ImportResultObserver());
        bindClickListeners();
        // Runs before any data arrives, so the import button starts disabled until something is
        // selected.
        updateImportButton();
        getViewModel().loadData();
    }


    /**
     * Fills the list each time the loading state emits a list of projects, but only while
     * takeIfAlive returns the fragment; a null result skips the update.
     */
    public final class LoadingDataObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            List projectFiles = (List) value;
            ProjectImportDialogFragment context = (ProjectImportDialogFragment) FragmentUtilsKt.takeIfAlive(ProjectImportDialogFragment.this);
            if (context != null) {
                ProjectImportDialogFragment fragment = ProjectImportDialogFragment.this;
                fragment.showImportList(projectFiles);
            }
        }
    }

    /**
     * Handles the import result pair. It hides the loading indicator shown by onImportClick, then
     * shows an error toast when the second element is null and a success toast otherwise. Finally
     * it forwards the same pair to the caller and closes the dialog.
     */
    public final class ImportResultObserver implements Observer {
        @Override
        public void onChanged(Object value) {
            Pair pair = (Pair) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "value");

            LoadingDialogs.hideLoading(ProjectImportDialogFragment.this);
            if (pair.getSecond() == null) {
                DonnerToast.Builder toast = new DonnerToast.Builder(ProjectImportDialogFragment.this.requireContext());
                toast.setMessageRes(R.string.error).show();
            } else {
                DonnerToast.Builder toast = new DonnerToast.Builder(ProjectImportDialogFragment.this.requireContext());
                toast.setMessageRes(R.string.import_successfully).show();
            }
            ProjectImportDialogFragment.this.getOnImportResult().invoke(pair);
            ProjectImportDialogFragment.this.dismiss();
        }
    }

    /**
     * A Function0 handed to the list adapter; each invoke re-runs updateImportButton and returns
     * Unit.
     */
    public final class UpdateImportButtonCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public UpdateImportButtonCallback() {
            super(0);
        }

        public final void updateButton() {
            ProjectImportDialogFragment.this.updateImportButton();
        }

        @Override
        public Object invoke() {
            updateButton();
            return Unit.INSTANCE;
        }
    }
}
