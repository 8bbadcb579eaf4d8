/*
 * Handles a favourite toggle from a JaltaRexSettingsDialog. It reads whether the item is in
 * JaltaRexCollections, flips that state, and sends the new state to the fragment's device when one
 * exists. It then shows the new state in the dialog. invoke just forwards to accept and returns
 * Unit.
 */
package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;

import com.garlavio.ded260.data.DED260JaltaRexInfo;

import jaltarex.ui.JaltaRexSettingsDialog;

import app.jaltarex.JaltaRexCollections;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class JaltaRexToggleHandler extends Lambda<Unit> implements Function1<JaltaRexSettingsDialog,Unit> {

    public final DED260JaltaRexInfo jaltaRexInfo;
    public final JaltaRexPageFragment fragment;

    public final void accept(JaltaRexSettingsDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");

        JaltaRexCollections collections = JaltaRexCollections.INSTANCE;
        // The new state is the inverse of the stored one; for example, an item not collected gives
        // newState true.
        boolean current = collections.isCollected(this.jaltaRexInfo);
        boolean newState = !current;

        DrumController device = fragment.getDevice();
        if (device != null) {
            // The device receives the new state; without a device the collection is left as it is.
            collections.updateCollection(device, this.jaltaRexInfo, newState);
        }

        // The dialog receives newState whether or not a device was available.
        it.setFavorite(newState);
        // Page type 2 needs its selection refreshed after the toggle.
        if (this.fragment.getPageType() == 2) {
            this.fragment.updateSelection();
        }

    }

    @Override
    public Unit invoke(JaltaRexSettingsDialog it) {
        accept(it);
        return Unit.INSTANCE;
    }

    public JaltaRexToggleHandler(DED260JaltaRexInfo jaltaRexInfo, JaltaRexPageFragment fragment) {
        super(1);
        this.jaltaRexInfo = jaltaRexInfo;
        this.fragment = fragment;
    }
}
