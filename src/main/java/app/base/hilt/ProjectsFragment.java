/*
 * Lists the user's projects in a RecyclerView and handles importing, renaming, clearing and
 * sorting them. The data comes from an LTProjectsViewModel. onViewCreated observes its loading
 * state, and each emission goes through updateList, which creates the FileListAdapter the first
 * time a non-empty list arrives. Clicks on the import, exports and sort views and on list items go
 * to small nested Lambda classes that keep a reference back to the fragment, so each dialog's
 * result flows back into launchImport, loadData or the adapter. The binding field is set in
 * onCreateView and must be set before setupListeners, updateList or toggleSortOrder run.
 */
package app.base.hilt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.flowkey.pages.RecordListActivity;
import com.garlavio.lanrino.viewmodels.LTProjectsViewModel;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.adapter.FileListAdapter;
import app.audio.FileNameInputFilter;
import app.audio.WavFileNames;
import app.binding.FragmentLtProjectsBinding;
import app.config.MediaPicker;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;
import app.importdialog.ItemActionsBottomSheet;
import app.importdialog.ProjectImportDialog;
import app.importdialog.ProjectImportDialogFragment;
import app.importdialog.SamplesDialogFragment;
import app.importdialog.SourcePickerDialog;
import app.importdialog.UnsupportedFileNameDialog;
import app.ui.dialog2.NameInputDialog;
import device.protocol2.AbstractDeviceListener;
import project.model.AudioFile;
import project.model.ProjectFileWrapper;
import project.model.UriInfo;

import ui2.ConfirmDialog;
import app.bigdata.ItemSpacingDecoration;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;
import androidx.documentfile.provider.DocumentFile;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Shares sortAscending, adapter and binding between the click handlers and the nested callbacks;
 * the static helpers at the end give those callbacks access to private state.
 */
public final class ProjectsFragment extends BaseHiltFragmentNav {
    /**
     * Assigned only in onCreateView; every read below throws an uninitialized-property exception
     * while it is still null, so the assignment after each throw never runs.
     */
    public FragmentLtProjectsBinding binding;
    /**
     * Stays null until updateList first receives a non-empty list, so code that runs before any
     * data arrives must check it for null.
     */
    public FileListAdapter adapter;
    /**
     * Resolved on first getViewModel call, not at construction, so the view model does not exist
     * before the fragment is attached.
     */
    public final Lazy viewModel;

    /**
     * Starts true (A-Z); each toggleSortOrder call flips it and copies it into the adapter if one
     * exists.
     */
    public boolean sortAscending;

    /**
     * Returned by getDeviceListener; it is created once per fragment instance and keeps the base
     * listener behaviour because it adds no overrides.
     */
    public final ProjectsFragmentState callbacks;

    public ProjectsFragment() {
        // The owner supplier is built from this fragment, and the store, creation extras and
        // factory suppliers all share the same lazy owner, so they resolve against one
        // ViewModelStoreOwner.
        FragmentSupplier ownerSupplier = new FragmentSupplier(this);
        // NONE skips synchronisation, which relies on the lazy being read only from the main
        // thread, as the fragment lifecycle does.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerSupplier(ownerSupplier));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTProjectsViewModel.class),
                new StoreSupplier(owner), new CreationExtrasSupplier(null, owner), new FactorySupplier(this, owner));
        sortAscending = true;
        callbacks = new ProjectsFragmentState();
    }

    /**
     * Declares no members, so device events reaching this screen get the AbstractDeviceListener
     * defaults.
     */
    public static final class ProjectsFragmentState extends AbstractDeviceListener {
    }

    /**
     * Must run after onCreateView has set binding; onViewCreated calls it before the first
     * loadData.
     */
    private void setupListeners() {
        FragmentLtProjectsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // A vertical linear layout is needed before the adapter is attached in updateList, or the
        // RecyclerView lays out no items.
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Added only here; calling setupListeners twice would stack a second spacing decoration.
        binding.list.addItemDecoration(new ItemSpacingDecoration(true));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.importView.setOnClickListener(view -> onImportClick(this, view));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.exportsView.setOnClickListener(view -> onExportsClick(this, view));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.sort.setOnClickListener(view -> onSortClick(this, view));
    }

    /**
     * Opens the source picker. Its first action (RefreshAction) opens the samples dialog, and its
     * second (ImportPickerAction) opens the multi-select media picker.
     */
    public static final void onImportClick(ProjectsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Context ctx = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

        new SourcePickerDialog(ctx, new ProjectsFragment.RefreshAction(this$0), new ProjectsFragment.ImportPickerAction(this$0), 0, 8, null).show();
        // Each click handler reports the click to the analytics tracker after doing its work, so
        // an exception in the work skips the tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onExportsClick(ProjectsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecordListActivity.Companion companion = RecordListActivity.Companion;
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The "LanriNo" source tag is passed the same way from OpenRecordListCallback, so both
        // entry points open the same record list.
        companion.newBuilder(context).setDir("LanriNo").start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Delegates all state changes to toggleSortOrder, which also updates the label and icon.
     */
    public static final void onSortClick(ProjectsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.toggleSortOrder();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public AbstractDeviceListener getDeviceListener() {
        return this.callbacks;
    }

    /**
     * The first call creates the view model through the lazy set up in the constructor; later
     * calls return the same instance.
     */
    public final LTProjectsViewModel getViewModel() {
        return (LTProjectsViewModel) this.viewModel.getValue();
    }

    /**
     * The samples dialog gets SampleSelectCallback, so the samples the user chooses come back as
     * URIs through launchImport with type 3.
     */
    public final void showSampleImport() {
        (new SamplesDialogFragment(0, new ProjectsFragment.SampleSelectCallback(this), 1, null)).show(this.getChildFragmentManager(), "sample");
    }

    /**
     * Type 3 (samples) uses the stepped dialog with its own reload, hide and result callbacks.
     * Every other type, such as 2 from the media picker, uses the plain import dialog. For
     * example, two picked files arrive as type 2 and open the dialog tagged "project_import".
     */
    public final void launchImport(List uris, int importType) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        // Samples (type 3) go through the stepped import dialog
        if (importType == 3) {
            (new ProjectImportDialogFragment(importType, uris, new ProjectsFragment.ImportReloadAction(this), new ProjectsFragment.HideSampleDialogAction(this), new ProjectsFragment.SampleResultCallback(this))).show(this.getChildFragmentManager(), "project_import_with_step");
        } else {
            (new ProjectImportDialog(importType, uris, new ProjectsFragment.ReloadAction(this), new ProjectsFragment.ImportResultCallback(this))).show(this.getChildFragmentManager(), "project_import");
        }

    }

    /**
     * Listens for the configs-init event; a null payload throws at checkNotNull, false does
     * nothing, and true reloads the project list.
     */
    public static final void onConfigsInit(ProjectsFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(it);
        if (it) {
            this$0.getViewModel().loadData();
        }

    }

    /**
     * Returns early once the fragment is no longer alive, because a late view-model emission would
     * otherwise touch a destroyed view. A null or empty list only hides the RecyclerView and never
     * creates or clears the adapter.
     */
    private final void updateList(List data) {
        if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
            return;
        } else {
            if (data != null && !data.isEmpty()) {
                FragmentLtProjectsBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                RecyclerView list = binding.list;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                ViewUtils.show(list);
                // The adapter is built once, with the current sortAscending value, a no-op item
                // click, the item menu callback and the check toggle callback, and then reused for
                // every later update.
                if (this.adapter == null) {
                    Context ctx = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");


                    this.adapter = new FileListAdapter(ctx,
                            sortAscending,
                            new ArrayList(),
                            EmptyItemClickAction.instance,
                            new ProjectsFragment.ItemMenuCallback(this),
                            new ProjectsFragment.CheckToggleCallback(this), false, 64, null);

                    FragmentLtProjectsBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }

                    RecyclerView recyclerView = binding2.list;
                    FileListAdapter listAdapter = this.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        listAdapter = null;
                    }

                    recyclerView.setAdapter(listAdapter);
                }

                FileListAdapter listAdapter = this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    listAdapter = null;
                }

                // Reattaches the adapter if the RecyclerView lost it, for example after the view
                // was recreated while the adapter field survived.
                if (list.getAdapter() != listAdapter) {
                    list.setAdapter(listAdapter);
                }

                // The list passed in replaces the adapter's items wholesale; the adapter's sort
                // flag decides the display order.
                listAdapter.setItems(data);
            } else {
                FragmentLtProjectsBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                RecyclerView list = binding.list;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                ViewUtils.hide(list);
            }

        }
    }

    /**
     * Returns silently when the fragment is detached (no context). Otherwise it builds the three
     * per-item actions bound to this wrapper and shows them in a bottom sheet titled with the
     * project name.
     */
    public final void showItemMenu(ProjectFileWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        String title;
        Context context = this.getContext();
        if (context == null) {
            return;
        } else {
            title = wrapper.getProjectInfo().getName();
            ProjectsFragment.RenameAction onRename = new ProjectsFragment.RenameAction(this, wrapper);

            // The merge/export entry goes to ExportClickHandler, which receives both the wrapper
            // and this fragment.
            ExportClickHandler onMerge = new ExportClickHandler(wrapper, this);

            ProjectsFragment.ClearProjectDialogAction onClear = new ProjectsFragment.ClearProjectDialogAction(this, wrapper);

            (new ItemActionsBottomSheet(context, title, onRename, onMerge, onClear, 0, 32, null)).show();
            return;
        }
    }

    /**
     * Flips the sort flag first, so the adapter, label and icon all read the new value. Starting
     * from true, the first tap sets false and shows "Z-A" with the Z-A icon, and the second tap
     * returns to "A-Z".
     */
    public final void toggleSortOrder() {
        this.sortAscending = !this.sortAscending;

        FileListAdapter listAdapter = this.adapter;
        // The adapter may not exist yet if no data has arrived; the flag is still flipped and is
        // used when updateList creates the adapter.
        if (listAdapter != null) {
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                listAdapter = null;
            }

            listAdapter.setSortAscending(this.sortAscending);
        }

        FragmentLtProjectsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.sort.setText(sortAscending ? "A-Z" : "Z-A");

        FragmentLtProjectsBinding sortBinding = this.binding;
        if (sortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sortBinding = null;
        }

        AppCompatTextView sortView = sortBinding.sort;
        Context context = this.getContext();
        // Detached fragments keep the new label but skip the icon update, because loading the
        // drawable needs a context.
        if (context == null) {
            return;
        }

        sortView.setCompoundDrawablesWithIntrinsicBounds(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(context, sortAscending ? R.drawable.ic_sort_a_z : R.drawable.ic_sort_z_a),
                null, null, null
        );
    }


    // onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding before returning its root, so onViewCreated and setupListeners can
        // rely on it.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentLtProjectsBinding inflate = FragmentLtProjectsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        FragmentLtProjectsBinding binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        // The first load is triggered by onViewCreated, so loading again here only on later
        // resumes avoids a duplicate request when the screen first opens.
        if (this.getFirstResumeDone()) {
            this.getViewModel().loadData();
        }

        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so emissions after the view is destroyed are not delivered;
        // each emission hides the loading dialog and redraws the list.
        this.getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), new Observer() {
            public void onDataChanged(List projects) {
                LoadingDialogs.hide(ProjectsFragment.this);
                ProjectsFragment.updateProjects(ProjectsFragment.this, projects);
            }

            @Override
            public void onChanged(Object value) {
                this.onDataChanged((List) value);
            }
        });

        // Reloads when another component posts true on the "lt_configs_init" bus channel while
        // this view is alive.
        LiveEventBus.get("lt_configs_init").observe(this.getViewLifecycleOwner(), (value) -> onConfigsInit(this, (Boolean) value));
        this.setupListeners();
        // The loading dialog shown here is hidden by the loading-state observer registered above
        // when loadData's result arrives.
        LoadingDialogs.show(this);
        this.getViewModel().loadData();
    }

    /**
     * Passed as the source picker's first action; despite the reload naming, it opens the samples
     * dialog through reloadProjects.
     */
    public static final class RefreshAction extends Lambda implements Function0 {
        public final ProjectsFragment owner;

        public RefreshAction(ProjectsFragment owner) {
            super(0);
            this.owner = owner;
        }

        public final void run() {
            reloadProjects(owner);

        }

        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

    public static final class ImportPickerAction extends Lambda implements Function0 {
        public final ProjectsFragment owner;

        public ImportPickerAction(ProjectsFragment owner) {
            super(0);
            this.owner = owner;
        }

        /**
         * Opens the media picker in multi-select mode; picked URIs reach
         * ImportPickerCallback.onPicked.
         */
        public final void run() {
            MediaPicker.instance.with(this.owner).multiSelect(true).listener(new ImportPickerCallback(owner)).start();
        }

        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

    public static final class ImportPickerCallback implements MediaPicker.Listener {
        public final ProjectsFragment owner;

        public ImportPickerCallback(ProjectsFragment owner) {
            this.owner = owner;
        }

        /**
         * Calls the interface's default implementation first, then ignores null or empty
         * selections. Non-empty ones are checked by the view model, and ImportValidationCallback
         * receives the rejected entries.
         */
        @Override
        public void onPicked(List uris) {
            MediaPicker.Listener.DefaultImpls.onPicked(this, uris);
            if (uris != null && !uris.isEmpty()) {
                LoadingDialogs.show(this.owner);
                LTProjectsViewModel model = ProjectsFragment.viewModelOf(this.owner);
                Context context = this.owner.getContext();
                if (context == null) {
                    return;
                }
                model.importUris(context, uris, new ImportValidationCallback(owner, uris));

            }
        }
    }

    /**
     * Receives the URIs the view model rejected and decides whether the user must confirm before
     * the rest are imported.
     */
    public static final class ImportValidationCallback extends Lambda implements Function1 {
        public final ProjectsFragment owner;
        public final List uris;

        public ImportValidationCallback(ProjectsFragment owner, List uris) {
            super(1);
            this.owner = owner;
            this.uris = uris;
        }

        public final void run(List illegalUris) {
            Intrinsics.checkNotNullParameter(illegalUris, "illegalUris");
            LoadingDialogs.hide(this.owner);
            // Works on a mutable copy, so the list captured at construction stays unchanged. For
            // picked [a, b, c] with b rejected, the copy becomes [a, c].
            final List nameCopy = CollectionsKt.toMutableList(this.uris);
            if (!illegalUris.isEmpty()) {
                Iterable illegal = illegalUris;
                Collection illegalUriList = new ArrayList(CollectionsKt.collectionSizeOrDefault(illegal, 10));
                for (Object item : illegal) {
                    illegalUriList.add(((UriInfo) item).getUri());
                }
                // Rejected entries are UriInfo objects, so their URIs are collected first;
                // removeAll then drops every matching URI from the copy.
                nameCopy.removeAll(illegalUriList);
                (new UnsupportedFileNameDialog(illegalUris, new ImportConfirmCallback(this.owner, nameCopy))).show(this.owner.getChildFragmentManager(), "illegal");
            } else {
                // With nothing rejected, all picked URIs go straight to the plain import dialog as
                // type 2.
                this.owner.launchImport(nameCopy, 2);
            }

        }

        public Object invoke(Object illegalUris) {
            this.run((List) illegalUris);
            return Unit.INSTANCE;
        }
    }

    public static final class ImportConfirmCallback extends Lambda implements Function2 {
        public final ProjectsFragment owner;
        public final List uris;

        public ImportConfirmCallback(ProjectsFragment owner, List uris) {
            super(2);
            this.owner = owner;
            this.uris = uris;
        }

        /**
         * Imports the URIs captured at construction (the accepted ones) and ignores the list
         * argument, then closes the unsupported-names dialog.
         */
        public final void run(UnsupportedFileNameDialog dialog, List list) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            this.owner.launchImport(this.uris, 2);
            dialog.dismiss();
        }

        public Object invoke(Object dialog, Object list) {
            this.run((UnsupportedFileNameDialog) dialog, (List) list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reload callback for the plain import dialog; it refreshes the list through the view model.
     */
    static final class ReloadAction extends Lambda implements Function0 {
        public final ProjectsFragment owner;

        public ReloadAction(ProjectsFragment owner) {
            super(0);
            this.owner = owner;
        }

        public final void run() {
            ProjectsFragment.viewModelOf(owner).loadData();
        }

        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores the pair's contents; after a plain import it closes the first SamplesDialogFragment
     * in the child manager, but only if that dialog is visible.
     */
    static final class ImportResultCallback extends Lambda implements Function1 {
        private final ProjectsFragment owner;

        public ImportResultCallback(ProjectsFragment owner) {
            super(1);
            this.owner = owner;
        }

        public final void run(Pair it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List fragments = this.owner.getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

            Fragment sampleFragment = null;
            for (Object element : fragments) {
                if ((Fragment) element instanceof SamplesDialogFragment) {
                    sampleFragment = (Fragment) element;
                    break;
                }
            }
            if (sampleFragment != null && sampleFragment.isVisible()) {
                ((SamplesDialogFragment) sampleFragment).dismiss();
            }
        }

        public Object invoke(Object result) {
            this.run((Pair) result);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reload callback for the stepped sample import dialog.
     */
    static final class ImportReloadAction extends Lambda implements Function0 {
        public final ProjectsFragment owner;

        public ImportReloadAction(ProjectsFragment owner) {
            super(0);
            this.owner = owner;
        }

        public final void run() {
            viewModelOf(owner).loadData();
        }

        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same lookup as ImportResultCallback: it dismisses the first visible SamplesDialogFragment
     * when the stepped import dialog asks for it.
     */
    static final class HideSampleDialogAction extends Lambda implements Function0 {
        private final ProjectsFragment owner;

        public HideSampleDialogAction(ProjectsFragment owner) {
            super(0);
            this.owner = owner;
        }

        public final void run() {
            List fragments = this.owner.getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

            Fragment sampleFragment = null;
            for (Object element : fragments) {
                if ((Fragment) element instanceof SamplesDialogFragment) {
                    sampleFragment = (Fragment) element;
                    break;
                }
            }
            if (sampleFragment != null && sampleFragment.isVisible()) {
                ((SamplesDialogFragment) sampleFragment).dismiss();
            }

        }

        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Result callback of the stepped import; like the others, it only closes the samples dialog if
     * that dialog is still visible.
     */
    static final class SampleResultCallback extends Lambda implements Function1 {
        public final ProjectsFragment owner;

        public SampleResultCallback(ProjectsFragment owner) {
            super(1);
            this.owner = owner;
        }

        public final void run(Pair it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List fragments = this.owner.getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");

            Fragment sampleFragment = null;
            for (Object element : fragments) {
                if ((Fragment) element instanceof SamplesDialogFragment) {
                    sampleFragment = (Fragment) element;
                    break;
                }
            }
            if (sampleFragment != null && sampleFragment.isVisible()) {
                ((SamplesDialogFragment) sampleFragment).dismiss();
            }

        }

        public Object invoke(Object result) {
            this.run((Pair) result);
            return Unit.INSTANCE;
        }
    }

    static final class SampleSelectCallback extends Lambda implements Function1 {
        private final ProjectsFragment owner;

        public SampleSelectCallback(ProjectsFragment owner) {
            super(1);
            this.owner = owner;
        }

        /**
         * Maps each chosen AudioFile to its document URI. A sample with no document throws at
         * checkNotNull, so no partial list is imported.
         */
        public final void run(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Iterable samples = it;
            Collection uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(samples, 10));
            for (AudioFile sample : (Iterable<AudioFile>) samples) {
                DocumentFile document = sample.getFile();
                Uri uri;
                if (document != null) {
                    uri = document.getUri();
                } else {
                    uri = null;
                }
                Intrinsics.checkNotNull(uri);
                uris.add(uri);
            }
            // Type 3 sends these URIs to the stepped import dialog in launchImport.
            this.owner.launchImport(CollectionsKt.toMutableList(uris), 3);
        }

        public Object invoke(Object samples) {
            this.run((List) samples);
            return Unit.INSTANCE;
        }
    }

    static final class RenameAction extends Lambda implements Function1 {
        private final ProjectsFragment owner;
        private final ProjectFileWrapper wrapper;

        public RenameAction(ProjectsFragment owner, ProjectFileWrapper wrapper) {
            super(1);
            this.owner = owner;
            this.wrapper = wrapper;
        }

        /**
         * The position argument is unused. The dialog starts with the current project name, limits
         * input through FileNameInputFilter and shows the file-name tips text.
         */
        public final void run(int position) {
            Context context = this.owner.getContext();
            if (context == null) {
                return;
            } else {
                String titleText = this.owner.getString(R.string.rename);
                String initialName = this.wrapper.getProjectInfo().getName();
                List filters = CollectionsKt.listOf(new FileNameInputFilter());
                String content = this.owner.getString(R.string.lt_file_name_edit_tips);
                Intrinsics.checkNotNull(titleText);
                (new NameInputDialog(
                        context,
                        titleText,
                        initialName,
                        new ProjectsFragment.RenameConfirmCallback(this.owner, this.wrapper),
                        64,
                        filters,
                        content
                )).show();

            }
        }

        public Object invoke(Object position) {
            this.run(((Number) position).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class ClearProjectDialogAction extends Lambda implements Function1 {
        private final ProjectsFragment owner;
        private final ProjectFileWrapper wrapper;

        public ClearProjectDialogAction(ProjectsFragment owner, ProjectFileWrapper wrapper) {
            super(1);
            this.owner = owner;
            this.wrapper = wrapper;
        }

        /**
         * Builds a confirm dialog whose title is the clear-project format string filled with this
         * project's name; the position argument is unused.
         */
        public final void run(int position) {
            Context context = this.owner.getContext();
            if (context == null) {
                return;
            } else {
                ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
                ProjectsFragment fragment = this.owner;
                Object[] formatArgs = new Object[1];
                ProjectFileWrapper target = this.wrapper;
                String titleFormat = fragment.getString(R.string.clear_project_title);
                Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(...)");
                formatArgs[0] = target.getProjectInfo().getName();
                String title = String.format(titleFormat, Arrays.copyOf(formatArgs, 1));
                Intrinsics.checkNotNullExpressionValue(title, "format(...)");
                dialog.title(title);
                dialog.message(R.string.clear_project_tips);
                dialog.positiveButton(R.string.yes, true);
                dialog.negativeButton(R.string.cancel, false);
                // The confirm and cancel handlers get the fragment and target project; nothing is
                // cleared unless the positive button is pressed.
                dialog.setOnPositiveClick(new ClearConfirmCallback(fragment, target));
                dialog.setOnNegativeClick(new ClearCancelCallback());
                dialog.show();


            }
        }

        public Object invoke(Object position) {
            this.run(((Number) position).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final class RenameConfirmCallback extends Lambda implements Function2 {
        public final ProjectsFragment owner;
        public final ProjectFileWrapper wrapper;

        public RenameConfirmCallback(ProjectsFragment owner, ProjectFileWrapper wrapper) {
            super(2);
            this.owner = owner;
            this.wrapper = wrapper;
        }

        /**
         * An invalid name only shows a toast and keeps the dialog open for another try. A valid
         * name closes the dialog, shows loading and asks the view model to rename, with
         * RenameResultCallback handling the outcome.
         */
        public final void run(NameInputDialog dialog, String newName) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(newName, "newName");
            if (!WavFileNames.instance.isValidName(newName)) {
                Context context = this.owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                (new DonnerToast.Builder(context)).setMessageRes(R.string.name_too_long).show();
            } else {
                dialog.cancel();
                LoadingDialogs.show(this.owner);
                ProjectsFragment.viewModelOf(this.owner).renameProject(this.wrapper, newName, new ProjectsFragment.RenameResultCallback(this.owner));
            }

        }

        public Object invoke(Object dialog, Object newName) {
            this.run((NameInputDialog) dialog, (String) newName);
            return Unit.INSTANCE;
        }
    }

    public static final class RenameResultCallback extends Lambda implements Function2 {
        public final ProjectsFragment owner;

        public RenameResultCallback(ProjectsFragment owner) {
            super(2);
            this.owner = owner;
        }

        /**
         * Always hides the loading dialog shown by RenameConfirmCallback. On success only the
         * renamed item is refreshed, with no full reload; on failure a generic error toast is
         * shown.
         */
        public final void run(ProjectFileWrapper wrapper, boolean success) {
            Intrinsics.checkNotNullParameter(wrapper, "wrapper");
            LoadingDialogs.hide(this.owner);
            if (success) {
                // The adapter exists here because the rename started from a list item's menu.
                FileListAdapter adapter = ProjectsFragment.getAdapter(this.owner);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    adapter = null;
                }

                adapter.refreshItem(wrapper);
            } else {
                Context context = this.owner.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                (new DonnerToast.Builder(context)).setMessageRes(R.string.error_occur).show();
            }

        }

        public Object invoke(Object wrapper, Object success) {
            this.run((ProjectFileWrapper) wrapper, ((Boolean) success).booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared no-op for plain item clicks; a single instance is reused by every adapter created in
     * updateList.
     */
    public static final class EmptyItemClickAction extends Lambda implements Function1 {
        public static final EmptyItemClickAction instance = new EmptyItemClickAction();

        public EmptyItemClickAction() {
            super(1);
        }

        public void run(ProjectFileWrapper it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        public Object invoke(Object wrapper) {
            this.run((ProjectFileWrapper) wrapper);
            return Unit.INSTANCE;
        }
    }

    static final class CheckToggleCallback extends Lambda implements Function1 {
        private final ProjectsFragment owner;

        public CheckToggleCallback(ProjectsFragment owner) {
            super(1);
            this.owner = owner;
        }

        /**
         * Flips the wrapper's checked flag in place and tells the adapter which item changed, so
         * only that row is redrawn.
         */
        public void run(ProjectFileWrapper it) {
            Intrinsics.checkNotNullParameter(it, "it");

            boolean checked = !it.isChecked();
            it.setChecked(checked);
            FileListAdapter adapter = ProjectsFragment.getAdapter(this.owner);
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                adapter = null;
            }

            adapter.notifyCheckChanged(it);
        }

        public Object invoke(Object wrapper) {
            this.run((ProjectFileWrapper) wrapper);
            return Unit.INSTANCE;
        }
    }

    static final class ItemMenuCallback extends Lambda implements Function1 {
        private final ProjectsFragment owner;

        public ItemMenuCallback(ProjectsFragment owner) {
            super(1);
            this.owner = owner;
        }

        /**
         * Opens the per-item actions menu for the tapped project.
         */
        public void run(ProjectFileWrapper it) {
            Intrinsics.checkNotNullParameter(it, "it");
            owner.showItemMenu(it);
        }

        public Object invoke(Object wrapper) {
            this.run((ProjectFileWrapper) wrapper);
            return Unit.INSTANCE;
        }
    }

    /**
     * Used by RefreshAction; it opens the samples dialog and does not reload data.
     */
    public static final void reloadProjects(ProjectsFragment fragment) {
        fragment.showSampleImport();
    }

    public static final LTProjectsViewModel viewModelOf(ProjectsFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Lets the loading-state observer reach the private updateList.
     */
    public static final void updateProjects(ProjectsFragment fragment, List data) {
        fragment.updateList(data);
    }

    /**
     * Returns the raw field, which may be null; callers throw if it is.
     */
    public static final FileListAdapter getAdapter(ProjectsFragment fragment) {
        return fragment.adapter;
    }
}
