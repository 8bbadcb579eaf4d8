package com.garlavio.ded260.pages;

import android.content.Context;

import app.dialog7.NameInputFilter;
import app.ui.dialog2.NameInputDialog;

import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.doriff.R;

import jaltarex.ui.JaltaRexSettingsDialog;

import java.util.Collections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * The kit menu's edit: asks for a new name for the kit shown and saves the kit on the DED-260
 * under it. Names are ASCII and up to 32 characters, the size of the device's name field.
 */
public final class JaltaRexExportAction extends Lambda<Unit> implements Function1<JaltaRexSettingsDialog,Unit> {

    public static final JaltaRexExportAction INSTANCE = new JaltaRexExportAction();

    public final void accept(JaltaRexSettingsDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = it.getContext();
        DED260JaltaRexInfo jaltaRex = it.jaltaRex;
        String name = jaltaRex.getJaltaRexName();
        // The dialog hands over the trimmed name, and keeps its confirm disabled while it is empty.
        Function2<NameInputDialog, String, Unit> onRenamed = (nameDialog, newName) -> {
            JaltaRexImportAction.saveJaltaRex(jaltaRex, newName);
            nameDialog.cancel();
            it.cancel();
            return Unit.INSTANCE;
        };
        new NameInputDialog(context, context.getString(R.string.rename), name != null ? name : "", onRenamed, 32,
                Collections.singletonList(new NameInputFilter()), null).show();
    }

    @Override
    public Unit invoke(JaltaRexSettingsDialog it) {
        accept(it);
        return Unit.INSTANCE;
    }

    public JaltaRexExportAction() {
        super(1);
    }
}
