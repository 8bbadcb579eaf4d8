/*
 * Collects a BPM for a time signature that has already been chosen, then writes the result into
 * the chord-style edit view model. invoke(timeSignature) opens a number picker that starts at
 * "60". BpmInputCallback stores each submitted value in a Ref.ObjectRef shared with the cancel
 * listener. Only when the picker is cancelled does onBpmDialogCancel read that ref and call
 * updateChordStyle with the slot position, instrument type, parsed BPM, time signature and the
 * extension-less name of filePath.
 */
package com.garlavio.flowkey.pages;

import android.content.Context;
import android.content.DialogInterface;

import app.binding.RefreshListBinding;

import dialog.NumberPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.config.FileUtils2;

public final class BpmDialogCallback extends Lambda implements Function1 {

    /**
     * Fragment that supplies the binding, both view models and the slot position, both when the
     * dialog opens and when it closes.
     */
    public final PickChordStyleFragment fragment;

    /**
     * Path of the sent file; only its name without extension is forwarded to updateChordStyle.
     */
    public final String filePath;

    public BpmDialogCallback(PickChordStyleFragment fragment, String filePath) {
        super(1);
        this.fragment = fragment;
        this.filePath = filePath;
    }

    // Runs once the BPM dialog is closed and applies the chosen values.
    public static final void onBpmDialogCancel(String filePath, PickChordStyleFragment fragment, Ref.ObjectRef bpm, String timeSignature, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(bpm, "$bpm");
        Intrinsics.checkNotNullParameter(timeSignature, "$timeSignature");
        String fileName = FileUtils2.INSTANCE.getFileNameWithoutExtension(filePath);
        // A null name from FileUtils2 becomes an empty string, so updateChordStyle always receives
        // a non-null name.
        if(fileName == null) {
            fileName = "";
        }
        // bpm.element must hold a decimal integer because Integer.parseInt converts it; if the
        // user never submitted a value, it is still the "60" default.
        PickChordStyleFragment.access$getEditChordStyleViewModel(fragment).updateChordStyle(PickChordStyleFragment.access$getChordStyleViewModel(fragment).getPosition(), PickChordStyleFragment.access$getChordStyleViewModel(fragment).getInstrumentType(), Integer.parseInt(((String)bpm.element)), timeSignature, fileName);
    }

    @Override
    public Object invoke(Object object) {
        this.invoke(((String)object));
        return Unit.INSTANCE;
    }

    public final void invoke(String timeSignature) {
        Intrinsics.checkNotNullParameter(timeSignature, "timeSignature");
        // Mutable holder shared with BpmInputCallback and the cancel listener, so the last
        // submitted value survives until the dialog closes.
        Ref.ObjectRef bpm = new Ref.ObjectRef();
        bpm.element = "60";
        RefreshListBinding refreshListBinding = PickChordStyleFragment.access$getBinding(this.fragment);
        if(refreshListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            refreshListBinding = null;
        }
        Context context = refreshListBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        NumberPickerDialog numberPickerDialog = new NumberPickerDialog(context, ((String)bpm.element), 0, 0, new BpmInputCallback(bpm), 12, null);
        // The update runs on cancel only, so values submitted while the picker stays open are just
        // recorded.
        numberPickerDialog.setOnCancelListener(di -> onBpmDialogCancel(this.filePath, this.fragment, bpm, timeSignature, di));
        numberPickerDialog.show();
    }
}
