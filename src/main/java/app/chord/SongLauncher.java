/*
 * Chooses a play screen from the active device kind, the sheet type and the difficulty. The
 * FlowKey screen wins whenever that device is active. HQ_TRACK and WELL_CRAFTED sheets and
 * difficulty 3 open the auto-play screen, difficulty 2 opens G1SongPlay4Activity2, and anything
 * else opens the creation step-play screen. Before each G1 screen except step-play, a connected G1
 * preset device has its selection reset. The chosen path sets the song type recorded in the
 * analytics bundle.
 */
package app.chord;

import android.content.Context;
import android.os.Bundle;

import app.config.SmartDeviceState;
import app.device.preset.PresetDevice;
import app.device2.DeviceServerRegistry;
import app.ext.ContextUtilsKt;

import analytics.AnalyticsTracker;

import com.garlavio.data.G1Song;
import com.garlavio.flowkey.songs.pages.FKSongPlayActivity;
import com.garlavio.g1.creation.pages.G1CreationSongStepPlayActivity;
import com.garlavio.g1.songs.pages.G1SongAutoPlayActivity;
import com.garlavio.g1.songs.pages.G1SongPlay4Activity2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the song play screen that fits the song and logs a `SongClick` analytics event.
 */
public final class SongLauncher {

    public static final SongLauncher INSTANCE = new SongLauncher();

    /**
     * Kotlin default-argument bridge: mask bit 8 clears collectionName to null, and entranceType
     * has no default.
     */
    public static /* synthetic */ void launchSongDefault(SongLauncher songLauncher, Context context, G1Song song, String entranceType, String collectionName, int mask, Object marker) {
        if ((mask & 8) != 0) {
            collectionName = null;
        }
        songLauncher.launchSong(context, song, entranceType, collectionName);
    }

    public final void launchSong(Context context, G1Song song, String entranceType, String collectionName) {
        String sheetType;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(song, "song");
        // songType stays "Free-Play" for the FlowKey and difficulty-2 paths. It becomes
        // "Band-Mode" for both auto-play paths and "" for step-play.
        String songType = "Free-Play";

        if (SmartDeviceState.INSTANCE.isFlowKey()) {
            FKSongPlayActivity.Companion.newBuilder(context)
                    .setEntranceName(entranceType)
                    .setCollectionName(collectionName)
                    .setSongId(song.getSheetId())
                    .start();
            songType = "Free-Play";
        } else if (Intrinsics.areEqual(sheetType = song.getSheetType(), "HQ_TRACK") ? true : Intrinsics.areEqual(sheetType, "WELL_CRAFTED")) {
            // The selection is reset only when a connected G1 server is found; with none, the
            // screen opens without it.
            PresetDevice findConnectedG1Server = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            if (findConnectedG1Server != null) {
                findConnectedG1Server.resetSelection();
            }
            G1SongAutoPlayActivity.Companion.open(context).songId(song.getSheetId()).sheetType(song.getSheetType()).start();
            songType = "Band-Mode";
        } else if (song.getDifficultyLevel() == 2) {
            PresetDevice findConnectedG1Server2 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            if (findConnectedG1Server2 != null) {
                findConnectedG1Server2.resetSelection();
            }
            G1SongPlay4Activity2.Companion.create(context).setSongId(song.getSheetId()).setCollectionName(collectionName).start();
        } else if (song.getDifficultyLevel() == 3) {
            PresetDevice findConnectedG1Server3 = DeviceServerRegistry.INSTANCE.findConnectedG1Server();
            if (findConnectedG1Server3 != null) {
                findConnectedG1Server3.resetSelection();
            }
            G1SongAutoPlayActivity.Companion.open(context).songId(song.getSheetId()).collection(collectionName).sheetType(song.getSheetType()).start();
            songType = "Band-Mode";
        } else {
            G1CreationSongStepPlayActivity.Companion.createBuilder(context).setSongId(song.getSheetId()).setCollectionName(collectionName).launch();
            songType = "";
        }

        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        // String values, some of which may be null such as collectionName, go through
        // putStringSafe. song_id and is_new are primitives and are put directly.
        ContextUtilsKt.putStringSafe(bundle, "entrance_name", entranceType);
        bundle.putInt("song_id", song.getSheetId());
        ContextUtilsKt.putStringSafe(bundle, "song_author", song.getCreatorName());
        ContextUtilsKt.putStringSafe(bundle, "release_date", analyticsTracker.getProductName(song.getPublishTime()));
        ContextUtilsKt.putStringSafe(bundle, "song_name", song.getSheetTitle());
        ContextUtilsKt.putStringSafe(bundle, "song_genre", song.getGenre());
        ContextUtilsKt.putStringSafe(bundle, "product_type", SmartDeviceState.INSTANCE.getDeviceType());
        ContextUtilsKt.putStringSafe(bundle, "collection_name", collectionName);
        bundle.putBoolean("is_new", song.getBeNew());
        ContextUtilsKt.putStringSafe(bundle, "song_type", songType);
        // Logged after the screen has been started; mask 4 leaves the boolean argument at its
        // default.
        AnalyticsTracker.logEvent$default(analyticsTracker, "SongClick", bundle, false, 4, null);
    }
}
