/*
 * Shows the user's own song creations in a paged RecyclerView and routes each song to editing,
 * preview, deletion or a visibility change. G1CreationViewModel loads pages into a LiveData that
 * the fragment observes: the first page replaces the list and later pages are appended.
 * LiveEventBus events keep rows in step with changes made here or on other screens. Tapping a
 * row's more button opens a SongActionSheet whose four actions lead to confirm dialogs; their
 * listeners and callbacks live in separate classes of this package and reach the fragment through
 * the static accessors here. The binding set in onCreateView must exist before onViewCreated wires
 * the adapter, observers and load-more trigger.
 */
package com.garlavio.g1.creation.pages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.adapter.AdapterTypeCheck;
import app.binding.ActionItemBinding;
import app.binding.FragmentListBinding;
import app.chord.SongLauncher;
import app.config.MessageView;
import ui2.ConfirmDialog;
import app.dialog2.SongActionSheet;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.g1vm.G1SongHolder;
import app.creation.hilt.HiltBasePage;
import androidx.lifecycle.Observer;
import loading.LoadingDialogs;

import renvevo.CreationAdapter;

import com.garlavio.data.BaseResult;
import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.viewmodels.G1CreationViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final public class CreationListFragment extends HiltBasePage {
    /**
     * Resolved on the first getViewModel call. The store-owner lazy below uses
     * LazyThreadSafetyMode.NONE, so it is built without locking and should only be touched from
     * one thread.
     */
    public final Lazy viewModel;
    /**
     * Lazily built empty-state view, read only through getEmptyTips.
     */
    public Lazy emptyTips;
    /**
     * When an activity started through this launcher returns, handlePublishResult runs;
     * PreviewConfirmListener opens both preview screens through it.
     */
    public final ActivityResultLauncher editLauncher;
    /**
     * Opens the chord editor, both from a draft row tap and from the action sheet's edit path.
     */
    public final ActivityResultLauncher previewLauncher;
    public final ActivityResultLauncher chordEditLauncher;

    /**
     * Null until onCreateView. Every read is null-checked and throws an uninitialized-property
     * error instead of continuing.
     */
    public FragmentListBinding binding;

    /**
     * Stays null when onViewCreated finds no context, which is why the result observer and event
     * handlers check it before use.
     */
    public CreationAdapter adapter;

    /**
     * The latest sheet from showEditDialog; onSongStatusChanged refreshes it and
     * PublishResultCallback closes it.
     */
    public SongActionSheet songEditDialog;

    /**
     * Sort key passed to every page load; empty until onViewCreated reads the sort_type argument.
     */
    public String sortType;

    /**
     * Builds the empty-state message over binding.emptyLayout with the no-creation text. It throws
     * if invoked before onCreateView sets binding.
     */
    final public class EmptyTipsFactory extends Lambda implements Function0 {
        public EmptyTipsFactory() {
            super(0);
        }

        @Override
        public MessageView invoke() {
            FragmentListBinding binding = CreationListFragment.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            ActionItemBinding actionItemBinding = binding.emptyLayout;
            Intrinsics.checkNotNullExpressionValue(actionItemBinding, "emptyLayout");
            MessageView messageView = new MessageView(actionItemBinding);
            messageView.setContentRes(R.string.no_creation_tips);
            return messageView;
        }
    }

    public CreationListFragment() {
        // All three launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the fragment reaches the CREATED state.
        super();
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProducer(fragmentProducer));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1CreationViewModel.class), new ViewModelStoreProducer(storeOwner), new CreationExtrasProducer(null, storeOwner), new ViewModelFactoryProducer(this, storeOwner));
        this.sortType = "";
        this.emptyTips = LazyKt.lazy(new EmptyTipsFactory());
        ActivityResultLauncher editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handlePublishResult(result));
        Intrinsics.checkNotNullExpressionValue(editLauncher, "registerForActivityResult(...)");
        this.editLauncher = editLauncher;
        ActivityResultLauncher previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleEditResult(result));
        Intrinsics.checkNotNullExpressionValue(previewLauncher, "registerForActivityResult(...)");
        this.previewLauncher = previewLauncher;
        ActivityResultLauncher chordEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleChordResult(result));
        Intrinsics.checkNotNullExpressionValue(chordEditLauncher, "registerForActivityResult(...)");
        this.chordEditLauncher = chordEditLauncher;
    }

    public static final void handleEditResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getResultCode();
    }

    /**
     * Runs whatever the result code is. It clears the song that PreviewConfirmListener put into
     * G1SongHolder before launching.
     */
    public static final void handlePublishResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        G1SongHolder.INSTANCE.setSong(null);
    }

    private final MessageView getEmptyTips() {
        return (MessageView) this.emptyTips.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentListBinding inflate = FragmentListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        // A fresh lazy per view, so the MessageView wraps the emptyLayout of this binding rather
        // than that of an earlier, destroyed view.
        this.emptyTips = LazyKt.lazy(new EmptyTipsFactory());
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so sortType already holds the argument value. This load,
        // like those for add and edit events, passes false; only the scroll load-more passes true.
        getViewModel().loadNextPage(this.sortType, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String sortTypeArg;
        if (arguments != null) {
            sortTypeArg = arguments.getString("sort_type");
        } else {
            sortTypeArg = null;
        }
        // A missing arguments bundle and a missing key both give an empty sort type.
        this.sortType = sortTypeArg == null ? "" : sortTypeArg;
        G1CreationViewModel model = getViewModel();
        Bundle levelArguments = getArguments();
        // With no arguments the level is 1. With arguments that lack difficulty_level,
        // Bundle.getInt returns 0, not 1.
        model.setDifficultyLevel(levelArguments != null ? levelArguments.getInt("difficulty_level") : 1);
        Context context = getContext();
        // Without a context no adapter, observers or load-more hook are set up, and adapter stays
        // null.
        if (context == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // Row tap. A draft logs a SongCreationStart event and opens the chord editor by sheet id
        // through previewLauncher; any other song is played through SongLauncher with the
        // song_creations source. A null context skips the launch, but the draft event is still
        // logged.
        final class ItemClickAction extends Lambda implements Function1 {
            public ItemClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                G1Song it = (G1Song) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                if (it.isDraft()) {
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "song_draft");
                    AnalyticsTracker.logEvent$default(tracker, "SongCreationStart", bundle, false, 4, null);
                    G1CreationSongChordEditActivity.Companion companion = G1CreationSongChordEditActivity.Companion;
                    Context songContext = getContext();
                    if (songContext != null) {
                        companion.builder(songContext).setId(it.getSheetId()).launch(previewLauncher);
                    }
                } else {
                    SongLauncher songLauncher = SongLauncher.INSTANCE;
                    Context songContext = getContext();
                    if (songContext != null) {
                        songLauncher.launchSong(songContext, it, "song_creations", null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        Function1 itemClick = new ItemClickAction();
        // The row's more button opens the action sheet for that song.
        final class MoreClickAction extends Lambda implements Function1 {
            public MoreClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                G1Song it = (G1Song) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                showEditDialog(it);
                return Unit.INSTANCE;
            }
        }
        Function1 moreClick = new MoreClickAction();
        // The adapter starts with an empty list; rows arrive only through the results LiveData.
        this.adapter = new CreationAdapter(context, arrayList, itemClick, moreClick, "");
        FragmentListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listBinding = null;
        }
        RecyclerView recyclerView = listBinding.list;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentListBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }
        adapterBinding.list.setAdapter(this.adapter);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers afresh.
        getViewModel().getResultsLiveData().observe(getViewLifecycleOwner(), new Observer<G1SongsResult>() {
            public void onResult(G1SongsResult value) {
                Intrinsics.checkNotNullParameter(value, "value");
                if (value.isSucceed()) {
                    Page page = value.getPage();
                    Integer currentPage;
                    int pageIndex;
                    // A missing page or current page counts as page 1. For example, currentPage 3
                    // appends through addSongs, while a null page replaces the list through
                    // setSongs.
                    if (page != null && (currentPage = page.getCurrentPage()) != null) {
                        pageIndex = currentPage;
                    } else {
                        pageIndex = 1;
                    }
                    // Later pages are appended, the first page replaces the list
                    if (pageIndex > 1) {
                        CreationAdapter songAdapter = CreationListFragment.this.adapter;
                        if (songAdapter != null) {
                            G1SongsResult.Data data = value.getData();
                            songAdapter.addSongs(data != null ? data.getList() : null);
                        }
                    } else {
                        CreationAdapter songAdapter = CreationListFragment.this.adapter;
                        if (songAdapter != null) {
                            G1SongsResult.Data data = value.getData();
                            songAdapter.setSongs(data != null ? data.getList() : null);
                        }
                        CreationAdapter currentAdapter = CreationListFragment.this.adapter;
                        // Empty tips are recomputed only after a first-page load; appended pages
                        // leave them as they were.
                        setEmptyTipsVisible(currentAdapter != null && AdapterTypeCheck.isEmpty(currentAdapter));
                    }
                } else {
                    // On failure the list is left unchanged and the message from msgForUi is shown
                    // as a toast.
                    ToastUtils.show$default(
                            CreationListFragment.this,
                            value.msgForUi(),
                            0,
                            2,
                            null
                    );
                }
            }

            @Override
            public void onChanged(G1SongsResult value) {
                onResult(value);
            }
        });
        // Captured for the bus lambdas, which hand it to the static handlers below.
        final CreationListFragment fragment = this;
        // These bus observers are bound to the view's lifecycle, so a recreated view does not add
        // a second set. Their handlers null-check the adapter.
        LiveEventBus.get("update_chord_song_state").observe(getViewLifecycleOwner(), song -> onSongStatusChanged(fragment, (G1Song) song));
        LiveEventBus.get("g1_creation_delete").observe(getViewLifecycleOwner(), sheetId -> onSongDeleted(fragment, (Integer) sheetId));
        LiveEventBus.get("g1_creation_add").observe(getViewLifecycleOwner(), song -> onSongAdded(fragment, (G1Song) song));
        LiveEventBus.get("g1_creation_edit").observe(getViewLifecycleOwner(), song -> onSongEdited(fragment, (G1Song) song));
        FragmentListBinding loadMoreBinding = this.binding;
        if (loadMoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadMoreBinding = null;
        }
        RecyclerView listView = loadMoreBinding.list;
        Intrinsics.checkNotNullExpressionValue(listView, "list");
        // Reads sortType when triggered, so it uses the field's current value and passes true to
        // the view model.
        final class LoadMoreAction extends Lambda implements Function0 {
            public LoadMoreAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                getViewModel().loadNextPage(sortType, true);
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnLoadMore(listView, new LoadMoreAction());
    }

    public static final void handleChordResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getResultCode();
    }

    /**
     * These static accessors let the listener and callback classes of this package reach the
     * fragment's sheet, launchers, view model and status update.
     */
    public static final SongActionSheet access$getSongEditDialog$p(CreationListFragment fragment) {
        return fragment.songEditDialog;
    }

    public static final ActivityResultLauncher getPreviewLauncher(CreationListFragment fragment) {
        return fragment.previewLauncher;
    }

    public static final ActivityResultLauncher getEditLauncher(CreationListFragment fragment) {
        return fragment.editLauncher;
    }

    public static final G1CreationViewModel viewModelOf(CreationListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$updateSongStatusAction(CreationListFragment fragment, String status, G1Song song) {
        fragment.updateSongStatus(status, song);
    }

    /**
     * Handles update_chord_song_state. It updates the matching adapter row and, if the sheet on
     * screen belongs to the same sheet id, refreshes its tabs. Posts made by updateSongStatus in
     * this fragment also arrive here.
     */
    public static final void onSongStatusChanged(CreationListFragment this$0, G1Song it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CreationAdapter adapter = this$0.adapter;
        if (adapter != null) {
            adapter.updateSongStatus(it);
        }
        Dialog dialog = this$0.songEditDialog;
        if (dialog != null && dialog.isShowing()) {
            SongActionSheet editDialog = this$0.songEditDialog;
            if (editDialog != null) {
                G1Song shownSong = editDialog.getSong();
                if (shownSong != null && it.getSheetId() == shownSong.getSheetId()) {
                    SongActionSheet currentDialog = this$0.songEditDialog;
                    if (currentDialog != null) {
                        currentDialog.updateTabs();
                    }
                }
            }
        }
    }

    /**
     * Removes the row with the posted sheet id. A null id fails checkNotNull, but only when an
     * adapter exists.
     */
    public static final void onSongDeleted(CreationListFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CreationAdapter adapter = this$0.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNull(it);
            adapter.removeSongBySheetId(it.intValue());
        }
    }

    /**
     * The added song is not used; the list is reloaded with the current sort type instead.
     */
    public static final void onSongAdded(CreationListFragment this$0, G1Song it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().loadNextPage(this$0.sortType, false);
    }

    /**
     * Same reload as for an added song; the edited song itself is ignored.
     */
    public static final void onSongEdited(CreationListFragment this$0, G1Song it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().loadNextPage(this$0.sortType, false);
    }

    /**
     * Asks before deleting, with delete_song_with_name formatted with the sheet title. Confirm
     * closes the dialog and calls deleteSong; cancel only closes it.
     */
    private final void showDeleteDialog(G1Song song) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, false, 2);
        dialog.setTitleRes(R.string.delete_song);
        String string = getString(R.string.delete_song_with_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String message = String.format(string, Arrays.copyOf(new Object[]{song.getSheetTitle()}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        dialog.setMessage(message);
        dialog.setConfirmButton(R.string.yes, true);
        dialog.setCancelButton(R.string.cancel, false);
        final class DeleteConfirmListener implements ConfirmDialog.DialogActionListener {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                deleteSong(song);
            }
        }
        dialog.setConfirmListener(new DeleteConfirmListener());
        dialog.setCancelListener(new DeleteCancelListener());
        dialog.show();
    }

    private final void setEmptyTipsVisible(boolean state) {
        getEmptyTips().setVisible(state);
    }

    /**
     * Builds the sheet's four actions, shows the sheet, then stores it in songEditDialog,
     * replacing any earlier one. Edit, preview and delete close the sheet before going on. Publish
     * leaves it open, and PublishResultCallback closes it only on success.
     */
    private final void showEditDialog(G1Song song) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A draft goes straight to the chord editor with the song and its sheet id. Any other song
        // needs confirmation first. DraftConfirmListener then saves a draft under the sheet id of
        // the song the sheet was opened for and opens the editor with chordStepSong.
        final class EditSongAction extends Lambda implements Function2 {
            public EditSongAction() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                DialogInterface dialog = (DialogInterface) obj;
                G1Song chordStepSong = (G1Song) obj2;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(chordStepSong, "chordStepSong");
                dialog.cancel();
                if (chordStepSong.isDraft()) {
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance_name", "song_draft");
                    AnalyticsTracker.logEvent$default(tracker, "SongCreationStart", bundle, false, 4, null);
                    G1CreationSongChordEditActivity.Companion companion = G1CreationSongChordEditActivity.Companion;
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        companion.builder(activity).setSong(chordStepSong).setId(chordStepSong.getSheetId()).launch(previewLauncher);
                    }
                } else {
                    Context dialogContext = getContext();
                    if (dialogContext != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(dialogContext, false, 2);
                        confirmDialog.setTitleRes(R.string.edit_song);
                        confirmDialog.setMessageRes(R.string.edit_song_msg_tips);
                        confirmDialog.setConfirmButton(R.string.yes, true);
                        confirmDialog.setCancelButton(R.string.cancel, false);
                        confirmDialog.setConfirmListener(new DraftConfirmListener(CreationListFragment.this, song, chordStepSong));
                        confirmDialog.setCancelListener(new EditCancelListener());
                        confirmDialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        Function2 editAction = new EditSongAction();
        // Confirms with the same edit_song texts as the edit path; then PreviewConfirmListener
        // opens a preview screen.
        final class PreviewSongAction extends Lambda implements Function2 {
            public PreviewSongAction() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                DialogInterface dialog = (DialogInterface) obj;
                G1Song chordStepSong = (G1Song) obj2;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(chordStepSong, "chordStepSong");
                dialog.cancel();
                Context dialogContext = getContext();
                if (dialogContext == null) {
                    return Unit.INSTANCE;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(dialogContext, false, 2);
                confirmDialog.setTitleRes(R.string.edit_song);
                confirmDialog.setMessageRes(R.string.edit_song_msg_tips);
                confirmDialog.setConfirmButton(R.string.yes, true);
                confirmDialog.setCancelButton(R.string.cancel, false);
                confirmDialog.setConfirmListener(new PreviewConfirmListener(chordStepSong, CreationListFragment.this));
                confirmDialog.setCancelListener(new PreviewCancelListener());
                confirmDialog.show();
                return Unit.INSTANCE;
            }
        }
        Function2 previewAction = new PreviewSongAction();
        // Closes the sheet, then asks for delete confirmation.
        final class DeleteSongAction extends Lambda implements Function2 {
            public DeleteSongAction() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                DialogInterface dialog = (DialogInterface) obj;
                G1Song chordStepSong = (G1Song) obj2;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(chordStepSong, "chordStepSong");
                dialog.cancel();
                showDeleteDialog(chordStepSong);
                return Unit.INSTANCE;
            }
        }
        Function2 deleteAction = new DeleteSongAction();
        // The third argument is cast to Boolean and chooses public or private visibility.
        final class PublishSongAction extends Lambda implements Function3 {
            public PublishSongAction() {
                super(3);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object isPublic) {
                DialogInterface dialogInterface = (DialogInterface) obj;
                G1Song chordStepSong = (G1Song) obj2;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Intrinsics.checkNotNullParameter(chordStepSong, "chordStepSong");
                showPublishDialog(chordStepSong, ((Boolean) isPublic).booleanValue());
                return Unit.INSTANCE;
            }
        }
        Function3 publishAction = new PublishSongAction();
        SongActionSheet dialog = new SongActionSheet(context, song, editAction, previewAction, deleteAction, publishAction);
        dialog.show();
        this.songEditDialog = dialog;
    }

    /**
     * The message depends on isPublic. Confirm closes the dialog, shows a loading dialog and asks
     * the view model to change visibility; PublishResultCallback dismisses the loading dialog on
     * either outcome.
     */
    public final void showPublishDialog(G1Song song, boolean isPublic) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context, false, 2);
        confirmDialog.setTitleRes(R.string.tips);
        if (isPublic) {
            confirmDialog.setMessageRes(R.string.set_public_tips);
        } else {
            confirmDialog.setMessageRes(R.string.set_private_tips);
        }
        confirmDialog.setConfirmButton(R.string.yes, true);
        confirmDialog.setCancelButton(R.string.cancel, false);
        final class PublishConfirmListener implements ConfirmDialog.DialogActionListener {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                LoadingDialogs.show(CreationListFragment.this);
                G1CreationViewModel viewModel = getViewModel();
                int sheetId = song.getSheetId();
                viewModel.changeSongVisibility(sheetId, isPublic, new PublishResultCallback(CreationListFragment.this, song, isPublic));
            }
        }
        confirmDialog.setConfirmListener(new PublishConfirmListener());
        confirmDialog.setCancelListener(new PublishCancelListener());
        confirmDialog.show();
    }

    /**
     * Changes the song in place and posts it, so this fragment's own onSongStatusChanged updates
     * the row and the open sheet.
     */
    private final void updateSongStatus(String status, G1Song song) {
        song.setStatus(status);
        LiveEventBus.get("update_chord_song_state").post(song);
    }

    /**
     * The callback dismisses the loading dialog first. On success it posts the sheet id to
     * g1_creation_delete, which onSongDeleted turns into a row removal; on failure it shows a
     * toast and keeps the row.
     */
    public final void deleteSong(G1Song song) {
        final class DeleteResultCallback extends Lambda implements Function1 {
            public DeleteResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                BaseResult it = (BaseResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                LoadingDialogs.dismiss(CreationListFragment.this);
                if (it.isSucceed()) {
                    LiveEventBus.get("g1_creation_delete").post(song.getSheetId());
                    return Unit.INSTANCE;
                }
                ToastUtils.show$default(CreationListFragment.this, it.msgForUi(), 0, 2, null);
                return Unit.INSTANCE;
            }
        }
        getViewModel().deleteSheet(song.getSheetId(), new DeleteResultCallback());
    }

    /**
     * The first call creates or looks up the G1CreationViewModel through the lazy built in the
     * constructor.
     */
    public final G1CreationViewModel getViewModel() {
        return (G1CreationViewModel) this.viewModel.getValue();
    }
}
