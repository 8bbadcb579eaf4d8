/*
 * Shows the user's own song creations in a paged list and lets the user open or delete each one.
 * onCreate inflates the layout, subscribes to two event-bus channels, builds the adapter, requests
 * the first page from G1MyCreationViewModel and observes the results; reaching the end of the list
 * asks for the next page. Tapping a draft opens the chord editor and tapping any other song
 * launches it. The row menu leads through an action sheet and a confirm dialog to a view-model
 * delete, and a successful delete comes back through the g1_creation_delete event. The callbacks
 * share the adapter and binding fields, which stay null until onCreate.
 */
package com.garlavio.g1.creation.pages;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.ListActivityBinding;
import app.chord.SongLauncher;
import app.config.MessageView;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import renvevo.SheetListAdapter;

import com.garlavio.data.G1Song;
import com.garlavio.data.G1SongsResult;
import com.garlavio.data.Page;
import com.garlavio.doriff.R;
import com.garlavio.g1.creation.viewmodels.G1MyCreationViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.ActionSheet;

import ui2.ConfirmDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import app.adapter.AdapterTypeCheck;

public final class G1MyCreationActivity extends Hilt_G1MyCreationActivity {
    /**
     * Set in onCreate. Every access checks it and throws an uninitialized-property exception while
     * it is still null, so nothing that reads it may run before onCreate.
     */
    public ListActivityBinding binding;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the activity is started. It launches the draft editor and routes the result to
     * dispatchActivityResult.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * The view model is looked up in the activity's store only on the first getViewModel call.
     * That is why the constructor can set this up before the activity is attached.
     */
    public final Lazy viewModelDelegate;
    /**
     * Lazy so that the empty-state view is built only after binding exists. Reading it for the
     * first time before onCreate throws.
     */
    public final Lazy emptyViewDelegate;
    /**
     * Null until setupRecyclerView runs. The event and result callbacks skip their work while it
     * is null.
     */
    public SheetListAdapter adapter;

    public G1MyCreationActivity() {
        G1MyCreationActivity g1MyCreationActivity = this;
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(G1MyCreationViewModel.class), new ActivityViewModelStoreProvider(g1MyCreationActivity), new ActivityViewModelFactoryProvider(g1MyCreationActivity), new ActivityCreationExtrasProvider(null, g1MyCreationActivity));
        this.emptyViewDelegate = LazyKt.lazy(new Function0<MessageView>() {

            @Override // kotlin.jvm.functions.Function0
            public MessageView invoke() {
                ListActivityBinding listActivityBinding = G1MyCreationActivity.getBinding(G1MyCreationActivity.this);
                if (listActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    listActivityBinding = null;
                }
                ActionItemBinding emptyLayout = listActivityBinding.emptyLayout;
                Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
                MessageView messageView = new MessageView(emptyLayout);
                // Wraps the layout's emptyLayout block and gives it the no-creation tip text.
                messageView.setContentRes(R.string.no_creation_tips);
                return messageView;
            }
        });
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> dispatchActivityResult(result));
    }

    /**
     * The first call creates or retrieves the view model from the activity's store, and later
     * calls return the same instance.
     */
    public final G1MyCreationViewModel getViewModel() {
        return (G1MyCreationViewModel) this.viewModelDelegate.getValue();
    }

    private final MessageView getEmptyView() {
        return (MessageView) this.emptyViewDelegate.getValue();
    }

    /**
     * Static bridge used by the row-menu callback set up in setupRecyclerView.
     */
    public static final void openSongMenu(G1MyCreationActivity g1MyCreationActivity, G1Song g1Song) {
        g1MyCreationActivity.showSongMenu(g1Song);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ListActivityBinding inflate = ListActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The binding must be stored in the field before the steps below, because
        // setupRecyclerView and the lazy empty view read it from the field.
        this.binding = inflate;
        ListActivityBinding listActivityBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ListActivityBinding listActivityBinding2 = this.binding;
        if (listActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding2 = null;
        }
        listActivityBinding2.title.titleText.setText(getString(R.string.my_creation));
        // Both observers are tied to this activity's lifecycle. A song-state update refreshes the
        // status of the matching row.
        LiveEventBus.get("update_chord_song_state").observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                G1MyCreationActivity.onSongStateChanged(G1MyCreationActivity.this, (G1Song) obj);
            }
        });
        // A delete broadcast carries the deleted sheet id, posted by DeleteResultCallback. The row
        // with that id is removed without reloading the list.
        LiveEventBus.get("g1_creation_delete").observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                G1MyCreationActivity.onCreationDeleted(G1MyCreationActivity.this, (Integer) obj);
            }
        });
        // Builds the adapter before any page can arrive, because the result handler below skips a
        // page without notice while the adapter is null.
        setupRecyclerView();
        // The first load passes false and the load-more callback below passes true, so the flag
        // separates the first request from requests for later pages.
        getViewModel().loadSongs(false);
        getViewModel().getSongsResult().observe(this, new FunctionObserver(new Function1<G1SongsResult, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(G1SongsResult g1SongsResult) {
                onSongsResult(g1SongsResult);
                return Unit.INSTANCE;
            }

            public final void onSongsResult(G1SongsResult it) {
                Integer currentPage;
                // A failed result only shows a toast; the list and the empty view are left as they
                // were.
                if (!it.isSucceed()) {
                    ToastUtils.show(G1MyCreationActivity.this, it.msgForUi(), 0, 2, null);
                    return;
                }
                Page page = it.getPage();
                // A missing page, or a page with no current page, counts as page 1. Such a result
                // therefore replaces the list instead of being appended to it.
                int intValue = (page == null || (currentPage = page.getCurrentPage()) == null) ? 1 : currentPage.intValue();
                // Page 1 or lower replaces the adapter contents and rechecks the empty view. For
                // example, currentPage 3 skips this branch and its songs are appended.
                if (intValue <= 1) {
                    if (G1MyCreationActivity.getAdapter(G1MyCreationActivity.this) != null) {
                        SheetListAdapter adapter = G1MyCreationActivity.getAdapter(G1MyCreationActivity.this);
                        G1SongsResult.Data data = it.getData();
                        adapter.setSongs(data != null ? data.getList() : null);
                    }
                    // The empty view is shown only when an adapter exists and is empty after the
                    // refresh. When there is no adapter, the empty view is hidden.
                    G1MyCreationActivity.applyLoading(G1MyCreationActivity.this, G1MyCreationActivity.getAdapter(G1MyCreationActivity.this) != null && AdapterTypeCheck.isEmpty(G1MyCreationActivity.getAdapter(G1MyCreationActivity.this)));
                    return;
                }
                // Later pages are appended and leave the empty view as it is.
                if (G1MyCreationActivity.getAdapter(G1MyCreationActivity.this) != null) {
                    SheetListAdapter adapter2 = G1MyCreationActivity.getAdapter(G1MyCreationActivity.this);
                    G1SongsResult.Data data2 = it.getData();
                    adapter2.addSongs(data2 != null ? data2.getList() : null);
                }
            }
        }));
        ListActivityBinding listActivityBinding3 = this.binding;
        if (listActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listActivityBinding = listActivityBinding3;
        }
        RecyclerView list = listActivityBinding.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Reaching the end of the list asks the view model for the next page, and the results
        // arrive through the observer above.
        ViewUtils.setOnLoadMore(list, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                onLoadMore();
                return Unit.INSTANCE;
            }

            public final void onLoadMore() {
                G1MyCreationActivity.this.getViewModel().loadSongs(true);
            }
        });
    }

    /**
     * Ignores updates that arrive before the adapter exists; otherwise the adapter updates the row
     * for this song.
     */
    public static final void onSongStateChanged(G1MyCreationActivity g1MyCreationActivity, G1Song g1Song) {
        SheetListAdapter sheetListAdapter = g1MyCreationActivity.adapter;
        if (sheetListAdapter != null) {
            sheetListAdapter.updateSongStatus(g1Song);
        }
    }

    /**
     * Throws if the event carries a null id while an adapter exists.
     */
    public static final void onCreationDeleted(G1MyCreationActivity g1MyCreationActivity, Integer num) {
        SheetListAdapter sheetListAdapter = g1MyCreationActivity.adapter;
        if (sheetListAdapter != null) {
            Intrinsics.checkNotNull(num);
            sheetListAdapter.removeSongBySheetId(num.intValue());
        }
    }

    /**
     * Creates the adapter with an empty list, a row-tap handler, a row-menu handler and the
     * g1_my_creation tag. It then gives the list a vertical layout manager, the top-spacing
     * decoration and the adapter.
     */
    private final void setupRecyclerView() {
        this.adapter = new SheetListAdapter(this, new ArrayList(), new Function1<G1Song, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(G1Song g1Song) {
                onSongClick(g1Song);
                return Unit.INSTANCE;
            }

            public final void onSongClick(G1Song it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A draft reopens in the chord editor by sheet id through resultLauncher. A
                // finished song opens through SongLauncher with profile_mycreation as its source.
                if (it.isDraft()) {
                    G1CreationSongChordEditActivity.Companion.builder(G1MyCreationActivity.this).setId(it.getSheetId()).launch(G1MyCreationActivity.this.resultLauncher);
                } else {
                    SongLauncher.INSTANCE.launchSong(G1MyCreationActivity.this, it, "profile_mycreation", null);
                }
            }
        }, new Function1<G1Song, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(G1Song g1Song) {
                onSongMenu(g1Song);
                return Unit.INSTANCE;
            }

            public final void onSongMenu(G1Song it) {
                Intrinsics.checkNotNullParameter(it, "it");
                G1MyCreationActivity.openSongMenu(G1MyCreationActivity.this, it);
            }
        }, "g1_my_creation");
        ListActivityBinding listActivityBinding = this.binding;
        ListActivityBinding listActivityBinding2 = null;
        if (listActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding = null;
        }
        listActivityBinding.list.setLayoutManager(new LinearLayoutManager(this));
        ListActivityBinding listActivityBinding3 = this.binding;
        if (listActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listActivityBinding3 = null;
        }
        // Adds the 16dp gap above the first row only.
        listActivityBinding3.list.addItemDecoration(new ItemSpacingDecoration());
        ListActivityBinding listActivityBinding4 = this.binding;
        if (listActivityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            listActivityBinding2 = listActivityBinding4;
        }
        listActivityBinding2.list.setAdapter(this.adapter);
    }

    /**
     * The sheet offers a single Delete entry, so any selection closes the sheet and opens the
     * confirm dialog for this song.
     */
    public final void showSongMenu(final G1Song g1Song) {
        List listOf = CollectionsKt.mutableListOf(new ActionSheet.ActionItem(R.drawable.ic_delete4, getString(R.string.delete), 0, 4, null));
        new ActionSheet(this, listOf, new Function2<ActionSheet.ActionItem, ActionSheet, Unit>() {
            @Override // kotlin.jvm.functions.Function2
            public Unit invoke(ActionSheet.ActionItem item, ActionSheet dialogInterface) {
                onItemSelected(item, dialogInterface);
                return Unit.INSTANCE;
            }

            public final void onItemSelected(ActionSheet.ActionItem item, ActionSheet dialogInterface) {
                Intrinsics.checkNotNullParameter(item, "item");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.cancel();
                G1MyCreationActivity.this.showDeleteDialog(g1Song);
            }
        }, 0, 8, null).show();
    }

    public static final void requestDelete(G1MyCreationActivity g1MyCreationActivity, G1Song g1Song) {
        g1MyCreationActivity.showDeleteDialog(g1Song);
    }

    /**
     * Asks for confirmation before deleting. Nothing is sent to the view model unless the positive
     * button is pressed.
     */
    public final void showDeleteDialog(final G1Song g1Song) {
        // the trailing mask and marker let the Kotlin constructor fill in its default arguments
        ConfirmDialog confirmDialog = new ConfirmDialog(this, false, 2, null);
        confirmDialog.setTitleRes(R.string.delete_song);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = getString(R.string.delete_song_with_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The one-element array passes the song's sheet title as the only format argument.
        String format = String.format(string, Arrays.copyOf(new Object[]{g1Song.getSheetTitle()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        confirmDialog.setMessage(format);
        confirmDialog.setPositiveButton(R.string.yes, true);
        confirmDialog.setNegativeButton(R.string.cancel, false);
        confirmDialog.setPositiveAction(new ConfirmDialog.DialogActionListener() {
            @Override // dialog.ConfirmDialog.DialogActionListener
            public void onAction(ConfirmDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.cancel();
                // The dialog closes first and then the delete runs. DeleteResultCallback receives
                // the outcome and either posts the delete event or shows the error.
                G1MyCreationActivity.this.getViewModel().deleteSong(g1Song.getSheetId(), new DeleteResultCallback(g1Song, G1MyCreationActivity.this));
            }
        });
        confirmDialog.setDismissListener(new DeleteDialogDismissListener());
        confirmDialog.show();
    }

    public static final void applyLoading(G1MyCreationActivity g1MyCreationActivity, boolean z) {
        g1MyCreationActivity.setLoading(z);
    }

    /**
     * Despite its name, this only toggles the empty-state view: true shows the no-creation tip and
     * false hides it.
     */
    public final void setLoading(boolean z) {
        getEmptyView().setVisible(z);
    }

    public static final void handleActivityResult(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.getResultCode();
    }

    public static void dispatchActivityResult(ActivityResult result) {
        handleActivityResult(result);
    }

    /**
     * These static accessors let the anonymous callbacks above reach the fields. They return the
     * field as it is at that moment, so the value may be null before onCreate.
     */
    public static final SheetListAdapter getAdapter(G1MyCreationActivity g1MyCreationActivity) {
        return g1MyCreationActivity.adapter;
    }

    public static final ListActivityBinding getBinding(G1MyCreationActivity g1MyCreationActivity) {
        return g1MyCreationActivity.binding;
    }

    public static final ActivityResultLauncher getResultLauncher(G1MyCreationActivity g1MyCreationActivity) {
        return g1MyCreationActivity.resultLauncher;
    }

    public static final G1MyCreationViewModel viewModelOf(G1MyCreationActivity g1MyCreationActivity) {
        return g1MyCreationActivity.getViewModel();
    }
}
