/*
 * Shows a full-width sheet pinned to the bottom of the screen that lists frets through
 * FretAdapter; a tapped fret goes to whenClicked and the sheet stays open. The constructor keeps
 * only frets with a non-empty name and sets up the window. Only then does it set the content view
 * and attach the list. The mode is kept both in this dialog and in the adapter, and setMode
 * changes both together. That happens only while the current device sender is a
 * BleCentralConnection whose config reports mode 2. setFretList replaces the adapter's list
 * directly.
 */
package app.dialog7;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.garlavio.smartguitar.data.FretboardAux;
import com.garlavio.ui.views.YYLinearLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarolio.nativelib.BleCentralConfigT;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import adapter.FretAdapter;

import app.binding.ModeMemoryBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import util.DialogUtils;

public final class FretSelectDialog extends BottomSheetDialog {

    /**
     * Callback for a tapped fret; the adapter is given a wrapper that forwards each fret to it.
     */
    public final Function1<FretboardAux, Unit> whenClicked;
    public int mode;

    public final FretAdapter adapter;

    public ModeMemoryBinding binding;

    public FretSelectDialog(Activity activity, int mode, List fretList, Function1 whenClicked,
            int theme) {
        super(activity, theme);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fretList, "fretList");
        Intrinsics.checkNotNullParameter(whenClicked, "whenClicked");

        this.whenClicked = whenClicked;
        this.mode = mode;

        ModeMemoryBinding inflate = ModeMemoryBinding.inflate(LayoutInflater.from(activity), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        // Only frets that have a name are listed.
        Collection<FretboardAux> namedFrets = new ArrayList<>();
        // Every element is cast to FretboardAux, so a list holding another type throws
        // ClassCastException here; with frets named "A", "" and "B", only A and B reach the
        // adapter.
        for (Object fret : fretList) {
            if (!TextUtils.isEmpty(((FretboardAux) fret).getName())) {
                namedFrets.add((FretboardAux) fret);
            }
        }
        Function1<FretboardAux, Unit> onFretClicked = it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            whenClicked.invoke(it);
            return Unit.INSTANCE;
        };
        // The adapter receives a new mutable list built from the filtered frets, not the caller's
        // list, and starts with the mode passed in.
        FretAdapter fretAdapter = new FretAdapter(getContext(), this.mode,
                CollectionsKt.toMutableList(namedFrets), onFretClicked);
        this.adapter = fretAdapter;

        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before content is added, which is why all window setup comes
            // before setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        };
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        };
        // These parameters stretch the sheet across the screen, fit its height to the content, pin
        // it to the bottom and slide it in and out with BottomInAndOutStyle.
        WindowManager.LayoutParams layoutParam = window != null ? window.getAttributes() : null;
        if (layoutParam != null) {
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        };
        if (layoutParam != null) {
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        };
        if (layoutParam != null) {
            layoutParam.gravity = Gravity.BOTTOM;
        }
        if (layoutParam != null) {
            layoutParam.windowAnimations = R.style.BottomInAndOutStyle;
        }
        if (window != null) {
            window.setAttributes(layoutParam);
        };
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        };
        Window window3 = getWindow();
        if (window3 != null) {
            // Passing 512 as both the flags and the mask turns that one bit on and leaves all
            // other window flags as they were.
            window3.setFlags(512, 512);
        }
        YYLinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        DialogUtils.setupRootView(this, root,
                0, 2, (Object) null);
        setContentView(this.binding.getRoot());

        this.binding.close.setOnClickListener(view -> onCloseClick(this, view));
        this.binding.readDescMore.setOnClickListener(view -> onReadDescMoreClick(this, view));

        // A plain LinearLayoutManager lays the frets out as a vertical list.
        this.binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.list.setAdapter(this.adapter);
    }

    /**
     * Bit 16 of defaultsMask selects R.style.BottomSheetDialog in place of the theme argument.
     */
    public /* synthetic */ FretSelectDialog(Activity activity, int mode, List fretList,
            Function1 whenClicked, int theme, int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(activity, mode, fretList, whenClicked,
                (defaultsMask & 16) != 0 ?  R.style.BottomSheetDialog : theme);
    }


    /**
     * Closing goes through cancel, so any cancel listener registered on the dialog runs as well.
     */
    public static final void onCloseClick(FretSelectDialog this_, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onReadDescMoreClick(FretSelectDialog this_, View view) {
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.binding.readDescMore.getVisibility();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // The mode is only changed while the connected device is in mode 2.
    public final void setMode(int mode) {
        // With no sender, or a sender that is not a BleCentralConnection, nothing changes. With
        // config.mode 2, setMode(1) switches both this.mode and the adapter to 1.
        DeviceMessageSender c = DeviceManager.instance.getCurrentSender();
        if (c != null && c instanceof BleCentralConnection) {
            BleCentralConfigT config = ((BleCentralConnection) c).getConfig();
            if (config == null || config.mode != 2) {
                return;
            }
            this.mode = mode;
            this.adapter.setMode(mode);
        }
    }

    /**
     * Unlike the constructor, this passes the list through unfiltered, so frets with empty names
     * are shown if the list contains them.
     */
    public final void setFretList(List<FretboardAux> fretList) {
        Intrinsics.checkNotNullParameter(fretList, "fretList");
        this.adapter.setFretList(fretList);
    }
}
