package com.garlavio.ded260.pages;

import app.ded260.bridge.DrumController;
import app.device2.DeviceServerRegistry;

import com.garlavio.ded260.data.DED260JaltaRexInfo;

import jaltarex.ui.JaltaRexSettingsDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * The kit menu's save: the kit shown is saved on the DED-260 under its name, and the menu closes.
 */
public final class JaltaRexImportAction extends Lambda<Unit> implements Function1<JaltaRexSettingsDialog,Unit> {

    public static final JaltaRexImportAction INSTANCE = new JaltaRexImportAction();

    public final void accept(JaltaRexSettingsDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String name = it.jaltaRex.getJaltaRexName();
        saveJaltaRex(it.jaltaRex, name != null ? name : "");
        it.cancel();
    }

    /**
     * Saves [jaltaRex], the kit in front on the device, under [name], then asks the device for the
     * kit again, so its pages show it as the device now holds it. Without a connected DED-260
     * nothing is sent.
     */
    public static void saveJaltaRex(DED260JaltaRexInfo jaltaRex, String name) {
        DrumController server = DeviceServerRegistry.INSTANCE.findDed260Server();
        if (server == null) {
            return;
        }
        server.saveJaltaRex(name, jaltaRex.getJaltaRexIndex(), false);
        server.setJaltaRexSlot(jaltaRex.getJaltaRexIndex());
    }

    @Override
    public Unit invoke(JaltaRexSettingsDialog it) {
        accept(it);
        return Unit.INSTANCE;
    }

    public JaltaRexImportAction() {
        super(1);
    }
}
