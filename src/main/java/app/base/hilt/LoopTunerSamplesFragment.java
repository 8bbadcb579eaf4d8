/*
 * Shows a list of audio samples held by an LTSamplesViewModel and lets the user add files through
 * a media picker, flip the name sort order, and enter a manage mode where rows are checked and
 * acted on in bulk (delete, merge into a project, select all). onViewCreated wires the buttons,
 * subscribes to the view model's LiveData streams and the "lt_configs_init" event bus key, then
 * shows a loading dialog and requests the list. Each stream's observer dismisses that dialog, and
 * most of them reload the list. The list adapter is built lazily on the first non-empty list and
 * shares the manageMode and ascending flags with the toolbar buttons. A selection bar placed on
 * the activity's content view mirrors the checked count and appears or hides as manage mode
 * toggles.
 */
package app.base.hilt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTSamplesViewModel;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.ActionSheet;
import app.adapter.LtFileAdapter;
import app.audio.FileNameInputFilter;
import app.audio.SamplesManageView;
import app.audio.WavFileNames;
import app.binding.ActionItemBinding;
import app.binding.FragmentLtSamplesBinding;
import app.config.FileUtils2;
import app.config.MediaPicker;
import app.config.MessageView;
import ui2.ConfirmDialog;
import app.ext.FragmentUtilsKt;
import app.ext.ViewUtils;
import app.importdialog.ProjectImportDialog;
import app.importdialog.UnsupportedFileDialog;
import loading.LoadingDialogs;
import androidx.lifecycle.Observer;
import app.ui.dialog2.NameInputDialog;
import app.bigdata.ItemSpacingDecoration;
import device.protocol2.AbstractDeviceListener;
import project.model.AudioFile;
import project.model.SimpleFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Hands placeholderState to the base class through getDeviceListener; all other behaviour is
 * driven by the view model streams and the click handlers below.
 */
public final class LoopTunerSamplesFragment extends BaseHiltFragmentAlt {

   /**
    * Assigned in onCreateView and replaced each time the view is recreated, which is why
    * getEmptyView compares its cached binding against this field.
    */
   public FragmentLtSamplesBinding binding;
   /**
    * True while bulk selection is active; read by the row check listener and applied to an adapter
    * that is created later.
    */
   public boolean manageMode;
   /**
    * Stays null until showSamples receives its first non-empty list; initViews reattaches it to a
    * recreated RecyclerView.
    */
   public LtFileAdapter adapter;
   public final Lazy viewModelLazy;
   /**
    * Starts true in the constructor; snapshotted into the adapter when it is built and flipped by
    * toggleSortOrder.
    */
   public boolean ascending;
   public final Lazy emptyViewLazy;
   public final PlaceholderState placeholderState;
   /**
    * Builds the SamplesManageView on first access only, so one bar serves the whole life of this
    * fragment instance.
    */
   public final Lazy selectionBarLazy;
   private final Function0 emptyViewCreator;
   /**
    * Cached together with the binding it was built from, so a new view gets a new MessageView.
    */
   private MessageView emptyView;
   private FragmentLtSamplesBinding emptyViewBinding;

   /**
    * Only creates lazy delegates here; none of them touch binding or the activity until first use,
    * so construction can precede onCreateView.
    */
   public LoopTunerSamplesFragment() {
      FragmentProvider fragmentProvider = new FragmentProvider(this);

      // LazyThreadSafetyMode.NONE skips locking; the owner is resolved once, on the first
      // ViewModel access.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));

      // The ViewModel store, creation extras and factory are all taken from the same lazily
      // resolved owner.
      viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
         Reflection.getOrCreateKotlinClass(LTSamplesViewModel.class),
         new ViewModelStoreProvider(ownerLazy),
         new CreationExtrasProvider(null, ownerLazy),
         new ViewModelFactoryProvider(this, ownerLazy));
      ascending = true;

      // Reads binding.emptyView at invoke time, so it must only run after onCreateView has set
      // binding.
      final class EmptyViewCreator extends Lambda implements Function0 {

         EmptyViewCreator() {
            super(0);
         }

         @Override
         public final MessageView invoke() {
            ActionItemBinding actionItemBinding = binding.emptyView;
            MessageView messageView = new MessageView(actionItemBinding);
            messageView.setContentRes(R.string.add_audio_tips);
            messageView.setTitleRes(R.string.no_samples_found);
            return messageView;
         }
      }
      emptyViewCreator = new EmptyViewCreator();
      emptyViewLazy = LazyKt.lazy(emptyViewCreator);
      placeholderState = new PlaceholderState();

      // Needs an attached activity; the bar is added to android.R.id.content, which is cast to
      // FrameLayout.
      final class SelectionBarCreator extends Lambda implements Function0 {

         SelectionBarCreator() {
            super(0);
         }

         @Override
         public final SamplesManageView invoke() {
            FragmentActivity activity = requireActivity();
            View contentView = requireActivity().findViewById(android.R.id.content);
            FrameLayout frameLayout = (FrameLayout) contentView;

            LoopTunerSamplesFragment loopTunerSamplesFragment = LoopTunerSamplesFragment.this;
            PositionChangedHandler positionChangedHandler = new PositionChangedHandler(loopTunerSamplesFragment);

            return new SamplesManageView(activity, frameLayout, positionChangedHandler);
         }
      }
      selectionBarLazy = LazyKt.lazy(new SelectionBarCreator());
   }

   @NonNull
   private MessageView getEmptyView() {
      if (emptyView == null || emptyViewBinding != binding) {
         emptyViewBinding = binding;
         emptyView = (MessageView) emptyViewCreator.invoke();
      }
      return emptyView;
   }

   @NonNull
   LTSamplesViewModel getViewModel() {
      return (LTSamplesViewModel) viewModelLazy.getValue();
   }

   /**
    * Runs on every view creation because each binding carries a new RecyclerView that needs its
    * decoration, layout manager and any adapter kept from an earlier view.
    */
   private void initViews() {
      binding.list.addItemDecoration(new ItemSpacingDecoration(true));
      binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
      if (adapter != null) binding.list.setAdapter(adapter);
      LoopTunerSamplesFragment loopTunerSamplesFragment = this;
      // The click handlers are static and take the fragment explicitly, so these lambdas only
      // forward the fragment and the clicked view.
      binding.addButton.setOnClickListener(view -> onAddClick(loopTunerSamplesFragment, view));
      binding.manageButton.setOnClickListener(view -> onManageClick(loopTunerSamplesFragment, view));
      binding.sortButton.setOnClickListener(view -> onSortClick(loopTunerSamplesFragment, view));
   }

   /**
    * Leaves manage mode first, so the selection bar is dismissed and checks are no longer shown
    * before the picker opens.
    */
   public static final void onAddClick(LoopTunerSamplesFragment loopTunerSamplesFragment, View view) {
      if (loopTunerSamplesFragment.manageMode) {
         loopTunerSamplesFragment.toggleManageMode();
      }
      // Multi-select is enabled; picked files are handled by FilePickerListener, which is bound to
      // this fragment.
      MediaPicker.instance
            .with(loopTunerSamplesFragment)
            .multiSelect(true)
            .listener(new FilePickerListener(loopTunerSamplesFragment))
            .start();
      // The analytics click event is recorded after the action has been started.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onManageClick(LoopTunerSamplesFragment loopTunerSamplesFragment, View view) {
      loopTunerSamplesFragment.toggleManageMode();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   public static final void onSortClick(LoopTunerSamplesFragment loopTunerSamplesFragment, View view) {
      loopTunerSamplesFragment.toggleSortOrder();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   /**
    * Reloads only when the "lt_configs_init" event carries true; false leaves the current list as
    * is.
    */
   public static final void onConfigsInit(LoopTunerSamplesFragment loopTunerSamplesFragment, Boolean bool) {
      if (bool) loopTunerSamplesFragment.getViewModel().loadSamplesList();
   }

   /**
    * Does nothing once the fragment is no longer alive. An empty list only hides the RecyclerView
    * and leaves the adapter's items untouched. A non-empty list shows the RecyclerView, builds the
    * adapter if needed, and replaces its items. The empty-state view is updated last for both
    * cases.
    */
   void showSamples(List<AudioFile> list) {
      if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) return;

      if (list.isEmpty()) {
         final RecyclerView recyclerView = binding.list;
         ViewUtils.gone(recyclerView);
      } else {
         final RecyclerView recyclerView = binding.list;
         ViewUtils.visible(recyclerView);

         // The adapter is created lazily on the first non-empty list
         if (adapter == null) {
            Context context = requireContext();

            // The current sort flag is copied once; later flips reach the adapter through
            // setAscending.
            boolean ascendingNow = ascending;
            // The adapter starts empty; setItems below fills it with the list being shown.
            ArrayList arrayList = new ArrayList<AudioFile>();

            // Acts only in manage mode: it flips the row's checked flag, refreshes that row and
            // reports the counts to the bar. For example, with 3 items and 2 checked, checking the
            // third sends (3, true); unchecking one then sends (2, false).
            final class CheckChangedListener extends Lambda implements Function1 {

               CheckChangedListener() {
                  super(1);
               }

               public final void onCheckChanged(@NonNull AudioFile audioFile) {
                  if (isManageMode()) {
                     audioFile.setChecked(!audioFile.isChecked());
                     adapter.notifyItemCheckChanged(audioFile);

                     SamplesManageView samplesManageView = getSelectionBarInstance();

                     final int checkedItemCount = adapter.getCheckedItems().size();
                     final int totalItemCount = adapter.getItems().size();

                     boolean allChecked = true;

                     // allChecked holds only when every item is checked; an empty adapter with
                     // nothing checked also counts as all checked.
                     if (totalItemCount != adapter.getCheckedItems().size()) allChecked = false;
                     samplesManageView.updateItemStates(checkedItemCount, allChecked);
                  }
               }

               @Override
               public Object invoke(Object o) {
                  onCheckChanged((AudioFile) o);
                  return Unit.INSTANCE;
               }
            }
            CheckChangedListener checkChangedListener = new CheckChangedListener();

            // Opens the single-sample action sheet whatever the manage mode.
            final class ItemClickListener extends Lambda implements Function1 {

               ItemClickListener() {
                  super(1);
               }

               public final void onItemClick(@NonNull AudioFile audioFile) {
                  showSampleMenu(audioFile);
               }

               @Override
               public Object invoke(Object o) {
                  onItemClick((AudioFile) o);
                  return Unit.INSTANCE;
               }
            }
            ItemClickListener itemClickListener = new ItemClickListener();

            // Same update as the check listener but without the manage-mode guard, so it flips the
            // flag and updates the bar on every call.
            final class CheckToggleListener extends Lambda implements Function1 {

               CheckToggleListener() {
                  super(1);
               }

               public final void onToggle(@NonNull AudioFile audioFile) {
                  audioFile.setChecked(!audioFile.isChecked());
                  adapter.notifyItemCheckChanged(audioFile);

                  SamplesManageView samplesManageView = getSelectionBarInstance();

                  final int checkedItemCount = adapter.getCheckedItems().size();
                  int totalItemCount = adapter.getItems().size();

                  boolean z = true;

                  if (totalItemCount != adapter.getCheckedItems().size()) z = false;
                  samplesManageView.updateItemStates(checkedItemCount, z);
               }

               @Override
               public Object invoke(Object o) {
                  onToggle((AudioFile) o);
                  return Unit.INSTANCE;
               }
            }
            CheckToggleListener checkToggleListener = new CheckToggleListener();

            adapter = new LtFileAdapter(
                  context,
                  ascendingNow,
                  arrayList,
                  checkChangedListener,
                  itemClickListener,
                  checkToggleListener,
                  false
            );

            RecyclerView recyclerView2 = binding.list;
            recyclerView2.setAdapter(adapter);
            // An adapter built while manage mode is already on must be put into selection mode
            // here, because toggleManageMode skipped it while the adapter was null.
            if (manageMode) adapter.setSelectionMode(true);
         }
         // Runs for every non-empty list, including the first one that created the adapter.
         adapter.setItems(list);
      }
      // Goes through getEmptyView so the MessageView always belongs to the current binding.
      getEmptyView().setVisible(list.isEmpty());
   }

   /**
    * Flips the sort flag and passes it to an existing adapter. The button label changes before the
    * context check, so the text updates even when detached, while the icon needs a context to load
    * and is skipped without one.
    */
   private void toggleSortOrder() {
      ascending = !ascending;
      if (adapter != null) {
         adapter.setAscending(ascending);
      }
      binding.sortButton.setText(ascending ? "A-Z" : "Z-A");

      AppCompatTextView view = binding.sortButton;
      Context context = getContext();
      if (context == null) return;

      // A-Z icon when ascending, Z-A otherwise, drawn at the start of the label.
      int resId = ascending ? R.drawable.ic_sort_a_z : R.drawable.ic_sort_z_a;
      view.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, resId), null, null, null);
   }

   @Override
   public AbstractDeviceListener getDeviceListener() {
      return placeholderState;
   }

   /**
    * No-op when the fragment is not alive. Otherwise it flips manageMode, pushes it to any
    * adapter, swaps the label, icon and colour, and shows or dismisses the selection bar.
    * Dismissing goes through the lazy, so the bar is built on that call if it did not exist yet.
    */
   public final void toggleManageMode() {
      if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) return;
      final boolean isManageMode = !manageMode;
      manageMode = isManageMode;
      if (adapter != null) adapter.setSelectionMode(isManageMode);
      binding.manageText.setText(getString(isManageMode ? R.string.done : R.string.manage));
      binding.manageIcon.setImageResource(isManageMode ? R.drawable.ic_manage_sel : R.drawable.ic_manage_nor);

      if (isManageMode) {
         binding.manageText.setTextColor(requireContext().getColor(R.color.text_9));
         getSelectionBarInstance().show();
         return;
      }
      binding.manageText.setTextColor(requireContext().getColor(R.color.text_2));
      getSelectionBarInstance().dismiss();
   }

   @NonNull
   public final SamplesManageView getSelectionBarInstance() {
      return (SamplesManageView) selectionBarLazy.getValue();
   }

   /**
    * Only toggles when manage mode is on, so repeated calls are harmless.
    */
   public final void exitManageMode() {
      if (manageMode) toggleManageMode();
   }

   /**
    * Lists the unsupported paths in a child dialog. Its import action passes the dialog's path
    * list to loadFileSamples, whose result arrives on the getFileSamples stream, and then closes
    * the dialog. If the context or the list is null, the dialog stays open.
    */
   public final void showUnsupportedImportDialog(@NonNull List paths) {
      if (FragmentUtilsKt.aliveFragmentOrNull(this) == null) {
         return;
      }

      final class UnsupportedImportHandler extends Lambda implements Function2 {

         UnsupportedImportHandler() {
            super(2);
         }

         public final void onImport(@NonNull UnsupportedFileDialog dialog, @Nullable List paths) {
            LTSamplesViewModel viewModel = getViewModel();
            Context context = getContext();
            if (context == null || paths == null) return;
            viewModel.loadFileSamples(context, paths);
            dialog.dismiss();
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            onImport((UnsupportedFileDialog) o1, (List) o2);
            return Unit.INSTANCE;
         }
      }

      UnsupportedImportHandler unsupportedImportHandler = new UnsupportedImportHandler();

      UnsupportedFileDialog unsupportedFileDialog = new UnsupportedFileDialog(paths, unsupportedImportHandler);

      unsupportedFileDialog.show(getChildFragmentManager(), "un_support_import");
   }

   public final boolean isManageMode() {
      return manageMode;
   }

   /**
    * Collects the URI of every checked sample; collectionSizeOrDefault sizes the list from the
    * collection, or 10 when the iterable is not a collection. The import dialog is opened with
    * mode 0, and its completion callback toggles manage mode, which ends the bulk selection
    * started from the bar.
    */
   public final void mergeIntoProject() {
      Iterable<AudioFile> iterable = adapter.getCheckedItems();
      ArrayList<Uri> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

      for (AudioFile element : iterable) {
         DocumentFile file = element.getFile();
         Uri uri = file.getUri();
         arrayList.add(uri);
      }

      final class MergeCallback extends Lambda implements Function0 {

         MergeCallback() {
            super(0);
         }

         public final void onMerged() {
            toggleManageMode();
         }

         @Override
         public Object invoke() {
            onMerged();
            return Unit.INSTANCE;
         }
      }

      ProjectImportDialog projectImportDialog = new ProjectImportDialog(0, arrayList, new MergeCallback(),
            IgnoreResultConsumer.INSTANCE);
      projectImportDialog.show(getChildFragmentManager(), "merge_2_project");
   }

   /**
    * Dispatches on the string resource id of the action tapped in the selection bar; an unknown id
    * does nothing.
    */
   public final void onMenuAction(@StringRes int i) {
      // Manage mode can be on before any sample was listed; with no adapter only cancel applies.
      if (adapter == null && i != R.string.cancel) return;
      switch (i) {
         case R.string.cancel:
            toggleManageMode();
            return;
         // Does nothing when nothing is checked or the fragment has no context. The checked list
         // is captured now, so the confirmation deletes the items selected at the time of the tap.
         case R.string.delete: {
            final List checkedItems = adapter.getCheckedItems();
            if (checkedItems.isEmpty()) {
               break;
            }
            Context context = getContext();
            if (context == null) {
               break;
            }
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitle(R.string.delete_sample_title2);
            confirmDialog.setPositiveButton(R.string.yes, true);
            confirmDialog.setNegativeButton(R.string.cancel, false);
            confirmDialog.setMessage(R.string.can_not_de_undone);
            confirmDialog.setPositiveButton(R.string.yes, true);
            confirmDialog.setNegativeButton(R.string.cancel, false);
            confirmDialog.setConfirmListener(new ConfirmDialog.DialogActionListener() {
               @Override
               public void onConfirm(ConfirmDialog dialog) {
                  dialog.cancel();
                  // The loading dialog is shown before deleteChecked starts; SamplesDeletedToast
                  // receives the same list for its result message.
                  LoadingDialogs.show(LoopTunerSamplesFragment.this);

                  LTSamplesViewModel localLTSamplesViewModel = getViewModel();
                  final List selectedItems = checkedItems;
                  localLTSamplesViewModel.deleteChecked(selectedItems,
                        new SamplesDeletedToast(LoopTunerSamplesFragment.this, selectedItems));
               }
            });
            confirmDialog.setCancelListener(new DismissDialogListener());
            confirmDialog.show();
            return;
         }
         case R.string.merge_into_prj:
            mergeIntoProject();
            return;
         // Acts as a toggle: if every item is checked, all are unchecked; otherwise all are
         // checked. For example, 3 items with 1 checked become 3 checked and the bar gets (3,
         // true); a second tap sends (0, false). An empty list leaves allChecked true, changes
         // nothing, and sends (0, true).
         case R.string.select_all: {
            boolean allChecked = true;
            for (AudioFile audioFile : adapter.getItems()) {
               if (!audioFile.isChecked()) {
                  allChecked = false;
                  break;
               }
            }

            for (AudioFile audioFile : adapter.getItems()) {
               if (allChecked) {
                  audioFile.setChecked(false);
               } else {
                  audioFile.setChecked(true);
               }
            }

            RecyclerView.Adapter recyclerAdapter = adapter;
            // A full refresh is used because any row's check state may have changed.
            recyclerAdapter.notifyDataSetChanged();

            SamplesManageView selectionBarInstance = getSelectionBarInstance();
            final int checkedCount = adapter.getCheckedItems().size();
            selectionBarInstance.updateItemStates(checkedCount, checkedCount == adapter.getItems().size());
            return;
         }
         default:
            break;
      }
   }

   /**
    * Offers rename, copy to project and delete. The handler picks the action by the item's icon
    * resource, not by its position or label: the delete icon opens the confirm dialog, the edit
    * icon opens rename, and any other icon copies the sample into a project.
    */
   public final void showSampleMenu(@NonNull AudioFile audioFile) {
      List<ActionSheet.ActionItem> arrayList = new ArrayList<>();
      String string = getString(R.string.rename);
      arrayList.add(new ActionSheet.ActionItem(R.drawable.ic_edit, string));
      String string2 = getString(R.string.copy_to_project);
      arrayList.add(new ActionSheet.ActionItem(R.drawable.ic_invite_code_copy, string2));
      String v = getString(R.string.delete);
      arrayList.add(new ActionSheet.ActionItem(R.drawable.ic_delete4, v));

      Context context = getContext();
      // Returns before showing the sheet when the fragment is detached.
      if (context == null) return;

      final class SampleMenuHandler extends Lambda implements Function2 {

         SampleMenuHandler() {
            super(2);
         }

         public final void onAction(@NonNull ActionSheet.ActionItem item, @NonNull ActionSheet dialog) {
            // The sheet is closed before any follow-up dialog opens.
            dialog.cancel();

            int actionIcon = item.getIconRes();
            if (actionIcon != R.drawable.ic_delete4) {
               if (actionIcon != R.drawable.ic_edit) {
                  // Copy to project
                  DocumentFile file = audioFile.getFile();
                  if (file != null) {
                     Uri uri = file.getUri();
                     if (uri != null) {
                        // A single-URI list is passed to the import dialog in mode 1; if the file
                        // or its URI is null, nothing happens.
                        List uris = CollectionsKt.mutableListOf(new Uri[]{uri});
                        new ProjectImportDialog(1, uris, CopyDoneCallback.INSTANCE, CopyResultConsumer.INSTANCE)
                              .show(getChildFragmentManager(), "project_import");
                        return;
                     }
                  }
               } else {
                  Context context1 = getContext();
                  if (context1 != null) {
                     String string3 = getString(R.string.rename);
                     DocumentFile file = audioFile.getFile();
                     String nameWithoutExt = FileUtils2.instance.getFileNameWithoutExtension(
                           file != null ? file.getName() : null);
                     // A missing file name becomes an empty string so the input dialog starts
                     // blank.
                     String name = nameWithoutExt == null ? "" : nameWithoutExt;
                     // The byte limit left for the name depends on the sample's extension and is
                     // passed to the dialog as its maximum length; FileNameInputFilter further
                     // filters what can be typed.
                     int maxNameLength = WavFileNames.instance.remainingNameBytes(audioFile.getFileExtension());
                     List filters = CollectionsKt.listOf(new FileNameInputFilter());
                     String string4 = getString(R.string.lt_file_name_edit_tips);
                     RenameConfirmHandler renameConfirmHandler =
                           new RenameConfirmHandler(audioFile, LoopTunerSamplesFragment.this);
                     new NameInputDialog(context1, string3, name, renameConfirmHandler, maxNameLength, filters,
                           string4).show();
                     return;
                  }
               }
            } else {
               Context context1 = getContext();
               if (context1 != null) {
                  ConfirmDialog confirmDialog = new ConfirmDialog(context1);
                  String titleFormat = getString(R.string.delete_sample_title);
                  DocumentFile file = audioFile.getFile();
                  // The title format is filled with the file name without its extension;
                  // Arrays.copyOf only builds the one-element varargs array.
                  String title = String.format(titleFormat,
                        Arrays.copyOf(new Object[]{FileUtils2.instance.getFileNameWithoutExtension(
                              file != null ? file.getName() : null)}, 1));
                  confirmDialog.setTitle(title);
                  confirmDialog.setMessage(R.string.can_not_de_undone);
                  confirmDialog.setPositiveButton(R.string.yes, true);
                  confirmDialog.setNegativeButton(R.string.cancel, false);
                  confirmDialog.setConfirmListener(new DeleteConfirmListener(LoopTunerSamplesFragment.this, audioFile));
                  confirmDialog.setCancelListener(new CancelDialogListener());
                  confirmDialog.show();
                  return;
               }
            }
         }

         @Override
         public Object invoke(Object o1, Object o2) {
            onAction((ActionSheet.ActionItem) o1, (ActionSheet) o2);
            return Unit.INSTANCE;
         }
      }

      SampleMenuHandler sampleMenuHandler = new SampleMenuHandler();
      new ActionSheet(context, arrayList, sampleMenuHandler).show();
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      FragmentLtSamplesBinding fragmentLtSamplesBinding = FragmentLtSamplesBinding.inflate(inflater, container, false);
      this.binding = fragmentLtSamplesBinding;
      return fragmentLtSamplesBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      // The bar lives on the activity's content view and would outlive this view, so it is
      // dismissed before the base class tears down.
      getSelectionBarInstance().dismiss();
      super.onDestroyView();
   }

   @Override
   public void onResume() {
      // Reloads the list when getFirstResumeDone() is true; the initial load is started in
      // onViewCreated.
      if (getFirstResumeDone()) getViewModel().loadSamplesList();
      super.onResume();
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Views are set up before any observer can call showSamples.
      initViews();
      // Observers are tied to the view lifecycle, so they stop at onDestroyView and are registered
      // again with the next view.
      getViewModel().getAudioFiles().observe(getViewLifecycleOwner(), new Observer() {
         public void onValue(@NonNull List list) {
            LoadingDialogs.dismiss(LoopTunerSamplesFragment.this);
            showSamples(list);
         }

         @Override
         public void onChanged(Object obj) {
            onValue((List) obj);
         }
      });

      LoopTunerSamplesFragment loopTunerSamplesFragment = this;
      LiveEventBus.get("lt_configs_init").observe(getViewLifecycleOwner(),
            value -> onConfigsInit(loopTunerSamplesFragment, (Boolean) value));

      // The value pairs a list of (entry, AudioFile) pairs with a list of unsupported paths.
      // Entries whose AudioFile or file is null count as failed, and the toast reports succeeded
      // and failed counts in that order. With no unsupported paths the list reloads; otherwise the
      // unsupported dialog opens instead. For example, 5 entries with 1 missing file and no
      // unsupported paths give a toast with (4, 1) and a reload.
      getViewModel().getImportResult().observe(getViewLifecycleOwner(), new Observer() {
         public void onValue(@NonNull Pair value) {
            LoadingDialogs.dismiss(LoopTunerSamplesFragment.this);
            Iterable audioFiles = (Iterable) value.getFirst();
            // Entries whose imported file is missing
            ArrayList<Object> failed = new ArrayList<>();
            Iterator iterator = audioFiles.iterator();
            while (iterator.hasNext()) {
               Object element = iterator.next();
               DocumentFile file = null;
               SimpleFile simpleFile = (AudioFile) ((Pair) element).getSecond();
               if (simpleFile != null) {
                  file = simpleFile.getFile();
               }
               if (file == null) {
                  failed.add(element);
               }
            }
            int size = failed.size();
            if (size > 0) {
               Context context = requireContext();
               DonnerToast.Builder builder = new DonnerToast.Builder(context);
               String string = getString(R.string.import_sample_success_tips2);
               Iterable audioFiles2 = (Iterable) value.getFirst();
               ArrayList<Object> succeeded = new ArrayList<>();
               for (Object element : audioFiles2) {
                  SimpleFile simpleFile = (AudioFile) ((Pair) element).getSecond();
                  if ((simpleFile != null ? simpleFile.getFile() : null) != null) {
                     succeeded.add(element);
                  }
               }
               String result = String.format(string,
                     Arrays.copyOf(new Object[]{Integer.valueOf(succeeded.size()), Integer.valueOf(size)}, 2));
               builder.setMessage(result).show();
            } else {
               Context context = requireContext();
               DonnerToast.Builder builder = new DonnerToast.Builder(context);
               String string = getString(R.string.import_sample_success_tips2);
               Iterable audioFiles2 = (Iterable) value.getFirst();
               ArrayList<Object> succeeded = new ArrayList<>();
               for (Object element : audioFiles2) {
                  SimpleFile simpleFile = (AudioFile) ((Pair) element).getSecond();
                  if ((simpleFile != null ? simpleFile.getFile() : null) != null) {
                     succeeded.add(element);
                  }
               }
               String result = String.format(string,
                     Arrays.copyOf(new Object[]{Integer.valueOf(succeeded.size()), Integer.valueOf(size)}, 2));
               builder.setMessage(result).show();
            }
            // When unsupported paths remain, the reload is left to the import started from that
            // dialog.
            if (((List) value.getSecond()).isEmpty()) {
               getViewModel().loadSamplesList();
               return;
            }
            showUnsupportedImportDialog((List) value.getSecond());
         }

         @Override
         public void onChanged(Object obj) {
            onValue((Pair) obj);
         }
      });
      // Delivers the result of loadFileSamples: it reloads the list, then counts entries with and
      // without a file for the toast, treating a null AudioFile as failed.
      getViewModel().getFileSamples().observe(getViewLifecycleOwner(), new Observer() {
         public void onValue(@NonNull List value) {
            LoadingDialogs.dismiss(LoopTunerSamplesFragment.this);
            getViewModel().loadSamplesList();
            Context context = requireContext();
            DonnerToast.Builder builder = new DonnerToast.Builder(context);
            String string = getString(R.string.import_sample_success_tips2);
            Iterable iterable = value;
            ArrayList<Object> succeeded = new ArrayList<>();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
               Object element = iterator.next();
               DocumentFile file = null;
               SimpleFile simpleFile = (AudioFile) ((Pair) element).getSecond();
               if (simpleFile != null) {
                  file = simpleFile.getFile();
               }
               if (file != null) {
                  succeeded.add(element);
               }
            }
            Integer succeededCount = succeeded.size();
            ArrayList<Object> failed = new ArrayList<>();
            for (Object element : iterable) {
               SimpleFile simpleFile = (AudioFile) ((Pair) element).getSecond();
               if ((simpleFile != null ? simpleFile.getFile() : null) == null) {
                  failed.add(element);
               }
            }
            String result = String.format(string,
                  Arrays.copyOf(new Object[]{succeededCount, Integer.valueOf(failed.size())}, 2));
            builder.setMessage(result).show();
         }

         @Override
         public void onChanged(Object obj) {
            onValue((List) obj);
         }
      });
      // Same flow for the selection stream, except that each pair's AudioFile is dereferenced
      // directly and only its file is tested for null.
      getViewModel().getSelectionSamples().observe(getViewLifecycleOwner(), new Observer() {
         public void onValue(@NonNull List value) {
            LoadingDialogs.dismiss(LoopTunerSamplesFragment.this);
            getViewModel().loadSamplesList();
            Context context = requireContext();
            DonnerToast.Builder builder = new DonnerToast.Builder(context);
            String string = getString(R.string.import_sample_success_tips2);
            Iterable iterable = value;
            ArrayList<Object> succeeded = new ArrayList<>();
            for (Object element : iterable) {
               if (((AudioFile) ((Pair) element).getSecond()).getFile() != null) {
                  succeeded.add(element);
               }
            }
            Integer succeededCount = succeeded.size();
            ArrayList<Object> failed = new ArrayList<>();
            for (Object element : iterable) {
               if (((AudioFile) ((Pair) element).getSecond()).getFile() == null) {
                  failed.add(element);
               }
            }
            String result = String.format(string,
                  Arrays.copyOf(new Object[]{succeededCount, Integer.valueOf(failed.size())}, 2));
            builder.setMessage(result).show();
         }

         @Override
         public void onChanged(Object obj) {
            onValue((List) obj);
         }
      });
      // The loading dialog shown here is dismissed by the first value from any of the observers
      // above.
      LoadingDialogs.show(this);
      getViewModel().loadSamplesList();
   }

}
