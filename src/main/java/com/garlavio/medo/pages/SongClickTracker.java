/*
 * On a song tap it opens MedoSongDetailActivity for the song's melody id and sid. It then logs a
 * "SongClick" analytics event with the entrance, connection type, author, numeric song id, title,
 * product type and comma-joined tags. Blocked songs and songs without a melody id return early, so
 * they get neither navigation nor logging.
 */
package com.garlavio.medo.pages;

import android.os.Bundle;
import android.text.TextUtils;

import com.garlavio.data.MedoSong;
import com.garlavio.data.MedoSongTag;

import analytics.AnalyticsTracker;
import analytics.EntranceNameProvider;

import app.config.SmartDeviceState;
import app.ext.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SongClickTracker extends Lambda implements Function1 {
    public final MedoSongPostActivity activity;

    public SongClickTracker(MedoSongPostActivity medoSongPostActivity) {
        super(1);
        this.activity = medoSongPostActivity;
    }

    public final void trackSongClick(MedoSong it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This check also keeps a null id away from parseLong below; empty ids are rejected too.
        if (it.isBlock() || TextUtils.isEmpty(it.getMelodyId())) {
            return;
        }
        MedoSongDetailActivity.Companion.createBuilder(this.activity).withMelodyId(it.getMelodyId()).withMelodySid(it.getMelodySid()).start();
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        ContextUtilsKt.putStringSafe(bundle, "entrance_name", EntranceNameProvider.INSTANCE.getEntranceName());
        ContextUtilsKt.putStringSafe(bundle, "connect_type", analyticsTracker.getConnectionType());
        String productTypeKey = "product_type";
        // product_type is first set to the device type and later written again with "SYNTHESIZER"
        // under the same key, so only the second value reaches the event.
        bundle.putString(productTypeKey, SmartDeviceState.INSTANCE.getDeviceType());
        ContextUtilsKt.putStringSafe(bundle, "song_author", it.getUserNickName());
        String melodyId = it.getMelodyId();
        // The id is logged as a long, so it must be a decimal number; a non-numeric id makes
        // parseLong throw after the detail screen has already been started.
        bundle.putLong("song_id", melodyId != null ? Long.parseLong(melodyId) : 0L);
        ContextUtilsKt.putStringSafe(bundle, "song_name", it.getTitle());
        ContextUtilsKt.putStringSafe(bundle, productTypeKey, "SYNTHESIZER");
        StringBuffer stringBuffer = new StringBuffer();
        List<MedoSongTag> tagList = it.getTagList();
        int i = 0;
        // A null tag list gives size 0, so the loop is skipped and song_genre is an empty string.
        int size = tagList != null ? tagList.size() : 0;
        // Tags joined with commas, no separator after the last one
        while (i < size) {
            List<MedoSongTag> tagList2 = it.getTagList();
            // Each tag is written with String.valueOf, so its text comes from the tag's toString.
            // Example: three tags A, B and C give "A,B,C".
            if (i == ((tagList2 != null ? tagList2.size() : 0) - 1)) {
                List<MedoSongTag> tagList3 = it.getTagList();
                Intrinsics.checkNotNull(tagList3);
                stringBuffer.append(String.valueOf(tagList3.get(i)));
            } else {
                tagList2 = it.getTagList();
                Intrinsics.checkNotNull(tagList2);
                stringBuffer.append(String.valueOf(tagList2.get(i)));
                stringBuffer.append(",");
            }
            i++;
        }
        ContextUtilsKt.putStringSafe(bundle, "song_genre", stringBuffer.toString());
        AnalyticsTracker.logEventDefaults$default(analyticsTracker, "SongClick", bundle, false, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        trackSongClick((MedoSong) o);
        return Unit.INSTANCE;
    }
}
