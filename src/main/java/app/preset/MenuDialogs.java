/*
 * Builds and shows bottom-sheet action menus for a song and for a track, wiring each row to
 * callbacks supplied by the caller and returning the dialog once it is shown. Each method turns
 * the incoming status string into the checked state of a publish toggle row and builds its rows.
 * It then gives ActionDialog a row-click handler and a toggle handler, and these route clicks back
 * to the callbacks with the captured song or track. The toggle reports "Public" when checked and
 * "Private" when unchecked.
 */
package app.preset;

import android.content.Context;

import com.garlavio.data.MedoSong;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;

import app.bottomsheet.ActionDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class MenuDialogs {
    /**
     * Single shared instance; the class holds no fields beyond it, so every call builds a fresh
     * dialog.
     */
    public static final MenuDialogs INSTANCE = new MenuDialogs();

    /**
     * Shows the song menu with share, load, edit-info and publish rows. The status argument only
     * sets the toggle; the share row's colour comes separately from song.getPublishStatus(), and
     * only an exact "PUBLIC" there gives text_1 rather than text_4.
     */
    public final ActionDialog showSongMenu(final Context context, final MedoSong song, final String status, final Function4 onStatusChanged, final Function1<MedoSong, Unit> onLoadToMedo, final Function3<? super ActionDialog, ? super MedoSong, ? super Integer, Unit> onShare, final Function1<MedoSong, Unit> onEditInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(onStatusChanged, "onStatusChanged");
        Intrinsics.checkNotNullParameter(onLoadToMedo, "onLoadToMedo");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onEditInfo, "onEditInfo");
        // Index 0 is the value sent when the toggle is checked and the one status is compared
        // against; index 1 is sent when it is unchecked.
        final List statusOptions = CollectionsKt.listOf("Public", "Private");
        String normalizedStatus = status.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalizedStatus, "toUpperCase(...)");
        String normalizedPublic = ((String) statusOptions.get(0)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalizedPublic, "toUpperCase(...)");
        // Case is ignored by upper-casing both sides with Locale.ROOT, so "public" becomes
        // "PUBLIC", matches, and the toggle starts checked. Any other text, including an empty
        // string, leaves it unchecked. Locale.ROOT keeps the result independent of the device
        // language.
        final boolean isPublic = Intrinsics.areEqual(normalizedStatus, normalizedPublic);
        // Rows without a subtitle or toggle pass null and false; the colour is text_1 unless given.
        List items = CollectionsKt.listOf((Object[]) new ActionDialog.ActionItem[]{new ActionDialog.ActionItem(Integer.valueOf(R.drawable.ic_share2), context.getString(R.string.share_to_feed), null, false, false, Integer.valueOf(Intrinsics.areEqual(song.getPublishStatus(), "PUBLIC") ? R.color.text_1 : R.color.text_4)), new ActionDialog.ActionItem(Integer.valueOf(R.drawable.ic_medo_load), context.getString(R.string.load_this_song), null, false, false, Integer.valueOf(R.color.text_1)), new ActionDialog.ActionItem(Integer.valueOf(R.drawable.ic_edit_info), context.getString(R.string.edit_song_info), null, false, false, Integer.valueOf(R.color.text_1)), new ActionDialog.ActionItem(Integer.valueOf(R.drawable.ic_authority_status), context.getString(R.string.publish), "", true, isPublic, Integer.valueOf(R.color.text_1))});
        Function2 itemClick = new Function2<ActionDialog, ActionDialog.ActionItem, Unit>() {
            @Override
            public Unit invoke(ActionDialog actionDialog, ActionDialog.ActionItem actionItem) {
                onItemClick(actionDialog, actionItem);
                return Unit.INSTANCE;
            }

            public final void onItemClick(ActionDialog dialog, ActionDialog.ActionItem item) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(item, "item");
                String title = item.getName();
                // Rows are identified by their shown name, read from resources again on each
                // click, and share is tested first. Share keeps the dialog open and hands it to
                // the callback with 0, so the callback decides when to close it.
                if (Intrinsics.areEqual(title, context.getString(R.string.share_to_feed))) {
                    onShare.invoke(dialog, song, 0);
                    return;
                }
                // Load and edit run their callback first and then cancel the dialog; the publish
                // row's name matches no branch, so only the toggle handler acts on it.
                if (Intrinsics.areEqual(title, context.getString(R.string.load_this_song))) {
                    onLoadToMedo.invoke(song);
                    dialog.cancel();
                } else if (Intrinsics.areEqual(title, context.getString(R.string.edit_song_info))) {
                    onEditInfo.invoke(song);
                    dialog.cancel();
                }
            }
        };
        Function3<ActionDialog, ActionDialog.ActionItem, Boolean, Unit> publishToggle = new Function3<ActionDialog, ActionDialog.ActionItem, Boolean, Unit>() {
            @Override
            public Unit invoke(ActionDialog actionDialog, ActionDialog.ActionItem actionItem, Boolean bool) {
                invoke(actionDialog, actionItem, bool.booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ActionDialog dialog, ActionDialog.ActionItem item, boolean checked) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(item, "item");
                // Unlike the track menu, this passes the dialog and the toggled row along with the
                // song and the new status word.
                onStatusChanged.invoke(song, (String) (checked ? statusOptions.get(0) : statusOptions.get(1)), dialog, item);
            }
        };
        // the theme takes its default value
        ActionDialog actionDialog = new ActionDialog(context, items, itemClick, publishToggle);
        // The dialog is shown before it is returned, so callers receive a visible dialog.
        actionDialog.show();
        return actionDialog;
    }

    /**
     * Shows the track menu with load, edit-info and publish rows. The load and edit labels use the
     * synth strings only when track.getType() is exactly "SYNTH", and the sample strings for any
     * other type.
     */
    public final ActionDialog showTrackMenu(final Context context, final SongTrack track, String status, final Function1<? super SongTrack, Unit> onLoad, final Function1<? super SongTrack, Unit> onEditInfo, final Function2<? super SongTrack, ? super String, Unit> onStatusChanged) {
        int titleRes;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(onLoad, "onLoad");
        Intrinsics.checkNotNullParameter(onEditInfo, "onEditInfo");
        Intrinsics.checkNotNullParameter(onStatusChanged, "onStatusChanged");
        final List statusOptions = CollectionsKt.listOf("Public", "Private");
        String normalizedStatus = status.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalizedStatus, "toUpperCase(...)");
        String normalizedPublic = ((String) statusOptions.get(0)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalizedPublic, "toUpperCase(...)");
        final boolean isPublic = Intrinsics.areEqual(normalizedStatus, normalizedPublic);
        boolean isSynth = Intrinsics.areEqual(track.getType(), "SYNTH");
        Integer loadIcon = Integer.valueOf(R.drawable.ic_medo_load);
        if (isSynth) {
            titleRes = R.string.load_this_synth;
        } else {
            titleRes = R.string.load_this_sample;
        }
        String loadTitle = context.getString(titleRes);
        Intrinsics.checkNotNullExpressionValue(loadTitle, "getString(...)");
        ActionDialog.ActionItem loadItem = new ActionDialog.ActionItem(loadIcon, loadTitle, null, false, false, Integer.valueOf(R.color.text_1));
        Integer editIcon = Integer.valueOf(R.drawable.ic_edit_info);
        int editTitleRes = isSynth ? R.string.edit_synth_info : R.string.edit_sample_info;
        // The order is fixed because the click handler identifies load as index 0 and edit as
        // index 1 of the list built from this array.
        ActionDialog.ActionItem[] itemArray = new ActionDialog.ActionItem[3];
        itemArray[0] = loadItem;
        String editTitle = context.getString(editTitleRes);
        Intrinsics.checkNotNullExpressionValue(editTitle, "getString(...)");
        itemArray[1] = new ActionDialog.ActionItem(editIcon, editTitle, null, false, false, Integer.valueOf(R.color.text_1));
        itemArray[2] = new ActionDialog.ActionItem(Integer.valueOf(R.drawable.ic_authority_status), context.getString(R.string.publish), "", true, isPublic, Integer.valueOf(R.color.text_1));
        final List itemList = CollectionsKt.listOf((Object[]) itemArray);
        Function2<ActionDialog, ActionDialog.ActionItem, Unit> itemClick = new Function2<ActionDialog, ActionDialog.ActionItem, Unit>() {
            @Override
            public Unit invoke(ActionDialog actionDialog, ActionDialog.ActionItem actionItem) {
                onItemClick(actionDialog, actionItem);
                return Unit.INSTANCE;
            }

            public final void onItemClick(ActionDialog dialog, ActionDialog.ActionItem item) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(item, "item");
                // The dialog is cancelled before routing, so every row click closes the menu. This
                // includes a click on the publish row, which then triggers no callback.
                dialog.cancel();
                // Rows are matched with equals against the built list rather than by title, so
                // this routing does not depend on the label text.
                if (Intrinsics.areEqual(item, itemList.get(0))) {
                    onLoad.invoke(track);
                } else if (Intrinsics.areEqual(item, itemList.get(1))) {
                    onEditInfo.invoke(track);
                }
            }
        };
        Function3<ActionDialog, ActionDialog.ActionItem, Boolean, Unit> publishToggle = new Function3<ActionDialog, ActionDialog.ActionItem, Boolean, Unit>() {
            @Override
            public Unit invoke(ActionDialog actionDialog, ActionDialog.ActionItem actionItem, Boolean bool) {
                invoke(actionDialog, actionItem, bool.booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(ActionDialog actionDialog, ActionDialog.ActionItem actionItem, boolean checked) {
                Intrinsics.checkNotNullParameter(actionDialog, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(actionItem, "<anonymous parameter 1>");
                // Only the track and the status word are passed on; the dialog and row are checked
                // for null but otherwise unused.
                onStatusChanged.invoke(track, (String) (checked ? statusOptions.get(0) : statusOptions.get(1)));
            }
        };
        // the theme takes its default value
        ActionDialog actionDialog = new ActionDialog(context, itemList, itemClick, publishToggle);
        actionDialog.show();
        return actionDialog;
    }
}
