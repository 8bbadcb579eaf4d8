/*
 * Shows a dialog fragment in which the user picks one target project from a single-select list and
 * imports the caller's list of project files into it. The constructor stores the mode, the import
 * list and two callbacks, and sets up a lazily created LTProjectsImportViewModel. onViewCreated
 * hands the import list to the view model and observes its loading state to rebuild the list. It
 * also observes the import result, which shows a toast, reports the result through the result
 * callback and dismisses. The confirm button stays disabled until the adapter holds a selection,
 * and whenOnDismiss runs on every dismissal that reaches onDismiss.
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SingleSelectAdapter;
import app.binding.LtProjectImportBinding;
import app.config.NavBarHelper;
import app.ext.FragmentUtilsKt;
import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTProjectsImportViewModel;
import com.garlavio.lanrino.viewmodels.LTProjectsViewModel;
import com.garlavio.utils.DonnerToast;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import device.protocol2.AbstractDeviceListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import loading.LoadingDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import project.model.ProjectFileWrapper;

import androidx.lifecycle.Observer;

public final class ProjectImportDialog extends HiltDialogFragment {
   /**
    * Assigned in onCreateView; every method that touches views reads it without a null check, so
    * they must run after view creation.
    */
   public LtProjectImportBinding binding;
   /**
    * Chooses the title and the success toast text; see setupViews and the import-result observer
    * for how each value maps.
    */
   public final int mode;
   /**
    * Files to import; given to the view model in onViewCreated, and its size is the count shown in
    * the success toast.
    */
   public List importList;
   public final Function0 whenOnDismiss;
   /**
    * Receives every import result Pair, failed ones included, just before the dialog dismisses
    * itself.
    */
   public final Function1 whenOnImportResult;
   /**
    * Resolved on the first getViewModel call, not in the constructor.
    */
   public final Lazy viewModel$delegate;
   public final ImportCallbacks callbacks;

   // Used by the system when it recreates the fragment; the callbacks cannot be restored, so
   // onCreate closes a recreated dialog.
   public ProjectImportDialog() {
      this(0, new ArrayList(), () -> Unit.INSTANCE, result -> Unit.INSTANCE);
   }

   public ProjectImportDialog(int mode, List importList, Function0 whenOnDismiss, Function1 whenOnImportResult) {
      super();
      this.mode = mode;
      this.importList = importList;
      this.whenOnDismiss = whenOnDismiss;
      this.whenOnImportResult = whenOnImportResult;
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // The owner is produced once, on first access, with no synchronization, so the view model
      // should only be reached from one thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
      // The store and the creation extras come from that same lazily resolved owner, and the
      // factory comes from this fragment together with that owner.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LTProjectsImportViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider((Function0)null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
      this.callbacks = new ImportCallbacks();
   }

   /**
    * Title: mode 1 gives copy, mode 2 gives choose-to-import, and any other value, 0 included,
    * gives merge.
    */
   private final void setupViews() {
      int mode = this.mode;
      if (mode != 1) {
         if (mode != 2) {
            this.binding.title.setText(this.getString(R.string.merge_into_project));
         } else {
            this.binding.title.setText(this.getString(R.string.choose_project_to_import));
         }
      } else {
         this.binding.title.setText(this.getString(R.string.copy_to_project));
      }

      // Dismissing here also runs whenOnDismiss through onDismiss.
      this.binding.negativeButton.setOnClickListener(v -> setupViews$lambda$1$lambda$0(this, v));
      this.binding.positionButton.setOnClickListener(v -> setupViews$lambda$3$lambda$2(this, v));
   }

   public static final void setupViews$lambda$1$lambda$0(ProjectImportDialog this$0, View v) {
      this$0.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   /**
    * The import starts only when the list's adapter is a SingleSelectAdapter with a selection. The
    * loading overlay shown here is removed by the import-result observer in onViewCreated.
    */
   public static final void setupViews$lambda$3$lambda$2(ProjectImportDialog this$0, View v) {
      RecyclerView.Adapter adapter = this$0.binding.list.getAdapter();
      SingleSelectAdapter selectAdapter = null;
      if (adapter instanceof SingleSelectAdapter) {
         selectAdapter = (SingleSelectAdapter)adapter;
      }

      if (selectAdapter != null) {
         ProjectFileWrapper selected = selectAdapter.getSelected();
         if (selected != null) {
            LoadingDialogs.showLoading(this$0);
            // importFromFiles is reached through the LTProjectsViewModel type, which the import
            // view model is assigned to.
            LTProjectsViewModel model = this$0.getViewModel();
            Context context = this$0.requireContext();
            model.importFromFiles(context, this$0.importList, selected);
         }
      }

      // Recorded on every click, including clicks that started nothing.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   /**
    * A true event reloads the project list, and false is ignored.
    */
   public static final void onConfigsInit$lambda$5(ProjectImportDialog this$0, Boolean it) {
      if (it.booleanValue()) {
         this$0.getViewModel().loadData();
      }

   }

   @Override
   public AbstractDeviceListener getStateHolder() {
      return this.callbacks;
   }

   public final List getImportList() {
      return this.importList;
   }

   public final int getMode() {
      return this.mode;
   }

   /**
    * Creates or fetches the view model on first call, so it belongs inside the fragment's attached
    * lifecycle.
    */
   public final LTProjectsImportViewModel getViewModel() {
      return (LTProjectsImportViewModel)this.viewModel$delegate.getValue();
   }

   public final Function1 getOnImportResult() {
      return this.whenOnImportResult;
   }

   /**
    * A null or empty list leaves the current adapter untouched. Otherwise a new
    * SingleSelectAdapter replaces it, and the button is re-evaluated, which disables it unless the
    * new adapter already reports a selection.
    */
   public final void showImportedProjects(List projects) {
      Collection collection = (Collection)projects;
      if (collection != null && !collection.isEmpty()) {
         Context context = this.requireContext();
         // toMutableList makes a new list, so the adapter does not share the LiveData's list.
         List items = CollectionsKt.toMutableList(collection);
         // Lets selection changes in the adapter re-enable or disable the confirm button.
         ItemsChangedCallback callback = new ItemsChangedCallback();
         SingleSelectAdapter adapter = new SingleSelectAdapter(context, items, callback);
         RecyclerView list = this.binding.list;
         Context layoutContext = this.requireContext();
         list.setLayoutManager(new LinearLayoutManager(layoutContext));
         this.binding.list.setAdapter(adapter);
         this.updateConfirmButton();
      }

   }

   /**
    * Full opacity and enabled only for a SingleSelectAdapter with a non-null selection. No
    * adapter, another adapter type or no selection gives 0.5 alpha and disabled.
    */
   public final void updateConfirmButton() {
      if (this.binding.list.getAdapter() != null) {
         RecyclerView.Adapter adapter = this.binding.list.getAdapter();
         SingleSelectAdapter selectAdapter;
         if (adapter instanceof SingleSelectAdapter) {
            selectAdapter = (SingleSelectAdapter)adapter;
         } else {
            selectAdapter = null;
         }

         if ((selectAdapter != null ? selectAdapter.getSelected() : null) != null) {
            this.binding.positionButton.setAlpha(1.0F);
            this.binding.positionButton.setEnabled(true);
            return;
         }
      }

      this.binding.positionButton.setAlpha(0.5F);
      this.binding.positionButton.setEnabled(false);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is DialogFragment.STYLE_NO_TITLE; set in onCreate so it applies before the dialog
      // is built.
      this.setStyle(1, R.style.DonnerDialogFragment);
      // A recreated instance has lost the caller's list and callbacks, so it closes itself.
      if (savedInstanceState != null) {
         this.dismiss();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Not attached to container, because the fragment attaches the returned root itself.
      LtProjectImportBinding inflated = LtProjectImportBinding.inflate(this.getLayoutInflater(), container, false);
      this.binding = inflated;
      return inflated.getRoot();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // On an instance recreated by the system this is the no-op from the default constructor.
      this.whenOnDismiss.invoke();
   }

   @Override
   public void onResume() {
      // Reloads only when getFirstResumeDone reports true, since onViewCreated already performs
      // the first load.
      if (this.getFirstResumeDone()) {
         this.getViewModel().loadData();
      }

      super.onResume();
   }

   @Override
   public void onStart() {
      super.onStart();
      // The window exists only once the dialog has been created, so each step below tolerates a
      // missing dialog or window.
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      if (window != null) {
         window.setWindowAnimations(R.style.BottomInAndOutStyle);
      }

      if (window != null) {
         window.setBackgroundDrawableResource(17170445);
      }

      if (window != null) {
         View decorView = window.getDecorView();
         if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
         }
      }

      if (window != null) {
         window.setFlags(512, 512);
      }

      WindowManager.LayoutParams params;
      if (window != null) {
         params = window.getAttributes();
      } else {
         params = null;
      }

      if (params != null) {
         params.gravity = 80;
      }

      if (params != null) {
         params.width = -1;
      }

      if (params != null) {
         params.height = -1;
      }

      if (window != null) {
         // Writes the edited gravity, width and height back to the window.
         window.setAttributes(params);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Keeps the first child's left, top and right padding and sets its bottom padding to the
      // navigation bar height.
      View v = this.binding.getRoot().getChildAt(0);
      int navBarHeight = NavBarHelper.INSTANCE.getNavBarHeight();
      v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBarHeight);
      // Handed over before any load is triggered at the end of this method.
      this.getViewModel().setImportedProjects(this.importList);
      // Bound to the view lifecycle, so it stops at view destruction; the alive check also skips
      // emissions that arrive while the fragment is going away.
      this.getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), new Observer() {
         public void onChanged(List projects) {
            if ((ProjectImportDialog)FragmentUtilsKt.aliveFragmentOrNull(ProjectImportDialog.this) != null) {
               ProjectImportDialog.this.showImportedProjects(projects);
            }

         }

         @Override
         public void onChanged(Object o) {
            onChanged((List)o);
         }
      });
      LiveEventBus.<Boolean>get("lt_configs_init").observe(this.getViewLifecycleOwner(), it -> onConfigsInit$lambda$5(this, it));
      // Fires after a confirm click and removes the loading overlay for both outcomes. A null
      // second value means failure and gets the generic error toast; otherwise the first value
      // names the target project.
      this.getViewModel().getImportResult().observe(this.getViewLifecycleOwner(), new Observer() {
         public void onChanged(Pair value) {
            LoadingDialogs.dismissLoading(ProjectImportDialog.this);
            if (value.getSecond() == null) {
               Context context = ProjectImportDialog.this.requireContext();
               (new DonnerToast.Builder(context)).setMessageRes(R.string.error).setIcon(R.drawable.ic_toast_error).show();
            } else {
               Context context = ProjectImportDialog.this.requireContext();
               DonnerToast.Builder builder = new DonnerToast.Builder(context);
               int mode = ProjectImportDialog.this.getMode();
               String message;
               // Mode 0 uses the merged text, mode 1 the single-project text, and any other value
               // the count text. For example, mode 0 with three files into a project named Alpha
               // formats 3 and "Alpha".
               if (mode != 0) {
                  if (mode != 1) {
                     String format = ProjectImportDialog.this.getString(R.string.project_imported_count_tips);
                     // The count is the size of the requested import list, not a figure reported
                     // by the view model.
                     message = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(ProjectImportDialog.this.getImportList().size()), ((ProjectFileWrapper)value.getFirst()).getProjectInfo().getName()}, 2));
                  } else {
                     String format = ProjectImportDialog.this.getString(R.string.project_imported_tips);
                     message = String.format(format, Arrays.copyOf(new Object[]{((ProjectFileWrapper)value.getFirst()).getProjectInfo().getName()}, 1));
                  }
               } else {
                  String format = ProjectImportDialog.this.getString(R.string.project_merged_tips);
                  message = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(ProjectImportDialog.this.getImportList().size()), ((ProjectFileWrapper)value.getFirst()).getProjectInfo().getName()}, 2));
               }

               builder.setMessage(message).show();
            }

            // The caller gets the Pair on failure too and can detect it from the null second
            // value.
            ProjectImportDialog.this.getOnImportResult().invoke(value);
            ProjectImportDialog.this.dismiss();
         }

         @Override
         public void onChanged(Object o) {
            onChanged((Pair)o);
         }
      });
      // The list has no adapter yet, so updateConfirmButton leaves the button disabled until data
      // arrives.
      this.setupViews();
      this.updateConfirmButton();
      this.getViewModel().loadData();
   }

   // Refreshes the confirm button whenever the selection in the list changes.
   private final class ItemsChangedCallback extends Lambda implements Function0 {
      ItemsChangedCallback() {
         super(0);
      }

      @Override
      public Object invoke() {
         ProjectImportDialog.this.updateConfirmButton();
         return Unit.INSTANCE;
      }
   }
}
