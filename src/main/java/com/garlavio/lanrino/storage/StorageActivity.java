/*
 * Browses a user-picked document tree through the Storage Access Framework, lists its entries,
 * plays files with ExoPlayer and offers copy, move, rename and delete on long press. The picked
 * tree URI is saved, and onCreate reopens it only while a persisted read grant for it still
 * exists. Navigation lives in pathStack: tapping a directory pushes it and back pops it. Every
 * change calls refreshList, which rebuilds the adapter from the stack top or from the tree root.
 * Copy and move only record the chosen document in StorageViewModel.
 */
package com.garlavio.lanrino.storage;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.StorageBinding;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import logging.Logger;

import app.storage.DocumentListAdapter;
import app.storage.FileTreeUriStore;
import app.storage.SafFileUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

public final class StorageActivity extends DonnerActivity {

    /**
     * Resolved on the first getViewModel call, not at construction. The store, factory and extras
     * come from the providers passed here, and the null producer makes the extras fall back to the
     * activity's defaults.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(StorageViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    /**
     * Assigned in onCreate; the handlers below all write to it, so they rely on onCreate having
     * run first.
     */
    public StorageBinding binding;
    /**
     * Built in onCreate and released in onDestroy; playUri skips each player call while it is
     * null.
     */
    public ExoPlayer player;
    // Directories opened below the picked tree; the last one is shown.
    public final List<DocumentFile> pathStack = new ArrayList<>();
    /**
     * Root of the picked tree, listed when pathStack is empty. It is set from the picker result or
     * from the saved URI, even when that saved URI has lost its grant.
     */
    public Uri usbUri;
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the result API requires; results go to onTreePicked.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTreePicked(this, result));

    public static final boolean onItemLongPress(StorageActivity activity, DocumentFile doc) {
        return activity.showItemMenu(doc);
    }

    public static final void onOpenTreeClick(StorageActivity activity, View view) {
        activity.launchOpenTree();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onTreePicked(StorageActivity activity, ActivityResult result) {
        // A cancelled picker lands in the error branch.
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            Uri treeUri = intent != null ? intent.getData() : null;
            if (treeUri != null) {
                // 3: read and write grant
                SafFileUtils.INSTANCE.persistUriPermission(activity, treeUri, 3);
                // Saving the URI lets onCreate reopen this tree on the next launch.
                FileTreeUriStore.INSTANCE.saveFileTreeUri(treeUri);
                activity.usbUri = treeUri;
                activity.binding.statusText.setText(activity.getString(R.string.usb_connected));
                // Directories opened under an earlier tree no longer apply, so start at the root.
                activity.pathStack.clear();
                activity.refreshList();
            } else {
                activity.binding.statusText.setText(activity.getString(R.string.error_occur));
            }
        } else {
            activity.binding.statusText.setText(activity.getString(R.string.error_occur));
        }
    }

    public static final void onRenameConfirmed(EditText editText, StorageActivity activity, DocumentFile doc, DialogInterface dialog, int which) {
        // Trimmed before use, so an entry of only spaces counts as empty and " a.mp3 " becomes
        // "a.mp3".
        String newName = StringsKt.trim(editText.getText().toString()).toString();
        if (newName.length() == 0) {
            Toast.makeText(activity, "Name cannot be empty", Toast.LENGTH_SHORT).show();
            // Tracking also runs on this early return, so every button press is recorded once.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // A null result means the rename failed; the list refreshes only on success, so the new
        // name appears.
        DocumentFile renamed = SafFileUtils.INSTANCE.renameDocument(activity, doc.getUri(), newName);
        if (renamed != null) {
            activity.binding.statusText.setText(activity.getString(R.string.saved_successfully));
            activity.refreshList();
        } else {
            activity.binding.statusText.setText(activity.getString(R.string.error_occur));
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public static final void onItemMenuClicked(StorageActivity activity, DocumentFile doc, DialogInterface dialog, int which) {
        // The indexes follow the array order in showItemMenu: 0 Copy, 1 Move, 2 Rename, 3 Delete,
        // and 4 Cancel falls to the default. Reordering that array changes which action runs.
        switch (which) {
            case 0:
                activity.selectForCopy(doc);
                break;
            case 1:
                activity.selectForMove(doc);
                break;
            case 2:
                activity.showRenameDialog(doc);
                break;
            case 3:
                activity.deleteDocument(doc);
                break;
            default:
                dialog.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * The directory becomes the stack top, so refreshList lists its children.
     */
    public final void pushDocument(DocumentFile doc) {
        this.pathStack.add(doc);
        refreshList();
    }

    public final StorageViewModel getViewModel() {
        return (StorageViewModel) this.viewModel$delegate.getValue();
    }

    public final void deleteDocument(DocumentFile doc) {
        // The status text and refresh follow the result of the delete.
        if (doc.delete()) {
            this.binding.statusText.setText(getString(R.string.saved_successfully));
            refreshList();
        } else {
            this.binding.statusText.setText(getString(R.string.error_occur));
        }
    }

    /**
     * Only records the source in the view model, so the choice outlives a configuration change.
     */
    public final void selectForMove(DocumentFile doc) {
        getViewModel().setMoveSource(doc);
    }

    public final void playUri(Uri uri) {
        // Each player call is guarded separately. Any exception from these calls is shown in the
        // status text with its message instead of leaving this method.
        try {
            if (this.player != null) {
                this.player.setMediaItem(MediaItem.fromUri(uri));
            }
            if (this.player != null) {
                this.player.prepare();
            }
            if (this.player != null) {
                this.player.play();
            }
            this.binding.statusText.setText("Playing: " + uri);
        } catch (Exception e) {
            this.binding.statusText.setText("Play failed: " + e.getMessage());
        }
    }

    public final void showRenameDialog(DocumentFile doc) {
        EditText editText = new EditText(this);
        // A null name shows an empty field instead.
        String string = doc.getName();
        if (string == null) {
            string = "";
        }
        editText.setText(string);
        StorageActivity activity = this;
        // Cancel has no listener, so it only closes the dialog; OK passes the field and the
        // document on to onRenameConfirmed.
        new AlertDialog.Builder(this).setTitle("Rename").setView((View) editText).setPositiveButton("OK", (dialog, which) -> onRenameConfirmed(editText, activity, doc, dialog, which)).setNegativeButton("Cancel", (DialogInterface.OnClickListener) null).show();
    }

    public final void refreshList() {
        List lst;
        String title;
        Logger.INSTANCE.log("refreshList:" + usbUri);
        // An empty stack means the tree root, listed through SafFileUtils from usbUri; otherwise
        // the last pushed directory is listed directly.
        if (this.pathStack.isEmpty()) {
            lst = SafFileUtils.INSTANCE.listDocumentFiles(this, usbUri);
            title = getString(R.string.select_usb_storage);
        } else {
            DocumentFile current = (DocumentFile) CollectionsKt.last(this.pathStack);
            DocumentFile[] files = current.listFiles();
            lst = ArraysKt.toList(files);
            // A directory without a name falls back to the same title as the root.
            title = current.getName();
            if (title == null) {
                title = getString(R.string.select_usb_storage);
            }
        }
        // A fresh adapter is set on each refresh, carrying the tap and long-press listeners.
        this.binding.recycler.setAdapter(new DocumentListAdapter(lst, new ItemClickListener(), new ItemLongClickListener()));

        // The status shows the title and the entry count, for example "Music: 12" for a folder
        // named Music with twelve entries.
        this.binding.statusText.setText(title + ": " + lst.size());
    }

    public final void launchOpenTree() {
        // Asks the user to pick a directory tree with a persistable read and write grant.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // persistable, read and write grants
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The picked tree comes back through pickerLauncher to onTreePicked.
        this.pickerLauncher.launch(intent);
    }
    
    public final void selectForCopy(DocumentFile doc) {
        getViewModel().setCopySource(doc);
    }

    /**
     * Shows the per-item action dialog titled with the document name and always returns true,
     * which ItemLongClickListener hands back to the adapter.
     */
    public final boolean showItemMenu(DocumentFile doc) {
        String[] arrays = {"Copy", "Move", "Rename", "Delete", "Cancel"};
        StorageActivity activity = this;
        new AlertDialog.Builder(this).setTitle(doc.getName()).setItems(arrays, (dialog, which) -> onItemMenuClicked(activity, doc, dialog, which)).show();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StorageBinding inflate = StorageBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        this.binding.selectStorageButton.setOnClickListener(view -> onOpenTreeClick(this, view));

        // Restores the tree saved by onTreePicked, if any. With none saved, no list is shown until
        // the user picks a tree.
        Uri uri = FileTreeUriStore.INSTANCE.loadFileTreeUri();
        if (uri != null) {
            this.usbUri = uri;
            List<UriPermission> list = getContentResolver().getPersistedUriPermissions();
            List<UriPermission> it = list;
            // The saved tree is only usable while its read grant is still persisted.
            boolean granted = false;
            // The loop needs at least one persisted permission; an empty list leaves granted
            // false.
            if (!(it instanceof Collection) || !((Collection) it).isEmpty()) {
                for (UriPermission permission : it) {
                    // The URI must match exactly and the grant must include read; a write-only
                    // grant does not count.
                    if (Intrinsics.areEqual(permission.getUri(), uri) && permission.isReadPermission()) {
                        granted = true;
                        break;
                    }
                }
            }
            if (granted) {
                this.binding.statusText.setText(getString(R.string.status));
                refreshList();
            } else {
                this.binding.statusText.setText(getString(R.string.error_occur));
            }
        }
        // Created after the restore step, since refreshList does not use the player and only file
        // taps do.
        this.player = (new ExoPlayer.Builder(this)).build();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // Go up one directory; leave the screen when already at the top.
            @Override
            public void handleOnBackPressed() {
                // Pops the top directory and relists its parent, or relists the root once the
                // stack empties.
                if (!getPathStack(StorageActivity.this).isEmpty()) {
                    getPathStack(StorageActivity.this).remove(getPathStack(StorageActivity.this).size() - 1);
                    refreshListAfterPop(StorageActivity.this);
                    return;
                }
                // Disabled before finishing, so a later back press no longer reaches this handler.
                setEnabled(false);
                StorageActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here because onCreate builds one per activity.
        if (this.player != null) {
            this.player.release();
        }
    }

    private final class ItemClickListener extends Lambda implements Function1 {
        ItemClickListener() {
            super(1);
        }

        /**
         * Directories are entered; anything else is handed to the player by its content URI.
         */
        public void onClick(DocumentFile doc) {
            if (doc.isDirectory()) {
                StorageActivity.enterDirectory(StorageActivity.this, doc);
                return;
            }
            StorageActivity activity = StorageActivity.this;
            Uri uri = doc.getUri();
            StorageActivity.playDocumentUri(activity, uri);
        }

        @Override
        public Object invoke(Object o) {
            onClick((DocumentFile) o);
            // Returns Unit because the adapter receives this as a one-argument Kotlin function.
            return Unit.INSTANCE;
        }
    }

    private final class ItemLongClickListener extends Lambda implements Function1 {
        ItemLongClickListener() {
            super(1);
        }

        public Boolean onLongClick(DocumentFile doc) {
            return StorageActivity.onItemLongPress(StorageActivity.this, doc);
        }

        @Override
        public Object invoke(Object o) {
            // The Boolean from showItemMenu is returned boxed, since Function1 returns an Object.
            return onLongClick((DocumentFile) o);
        }
    }

    /**
     * Static helpers that the listeners and the back callback use to reach the activity's members.
     */
    public static final void enterDirectory(StorageActivity activity, DocumentFile doc) {
        activity.pushDocument(doc);
    }

    public static final List getPathStack(StorageActivity activity) {
        return activity.pathStack;
    }

    public static final void playDocumentUri(StorageActivity activity, Uri uri) {
        activity.playUri(uri);
    }

    public static final void refreshListAfterPop(StorageActivity activity) {
        activity.refreshList();
    }
}
