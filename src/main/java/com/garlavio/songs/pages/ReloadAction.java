/*
 * Zero-argument callback that reruns song loading for the SongsActivity it holds, through that
 * activity's static loadSongs accessor. SongsActivity passes it to the network error view as the
 * retry action.
 */
package com.garlavio.songs.pages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final SongsActivity activity;
    
    public ReloadAction(SongsActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @java.lang.Override()
    public Unit invoke() {
        SongsActivity.accessLoadSongs(activity);
        return Unit.INSTANCE;
    }
}
