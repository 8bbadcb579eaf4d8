/*
 * Drives a mode trigger view and its ModeSelectPopup. When no flowkey server is registered, the
 * trigger is hidden and the optional connect anchor is shown. When one is registered, the anchor
 * is hidden and the trigger's icon follows the device's system mode. Tapping the trigger builds a
 * popup, shows it after layout and sends the chosen mode to the callback. Dismissal clears
 * modePopup so the next tap builds a fresh one. Mode and settings updates reach the popup only
 * while it is showing. Tapping the anchor records an analytics event and opens device scanning.
 */
package app.flowkey.control;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import app.config.SmartDeviceState;
import app.device3.ConnectedDevice;
import app.device2.DeviceServerRegistry;
import app.dialog5.ModeSelectPopup;
import app.ext.DimensionUtilsKt;
import app.ext.ViewUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.settings.BasicSoundSettings;
import app.settings.ChordSoundSettings;
import app.settings.RunningState;
import styling.ViewStyler;

/**
 * Controls the mode trigger view and its popup with the mode selectors (free play and chord)
 */
public final class ModeSwitchPopup {
    public final Context context;
    /**
     * Used only to name the analytics entrance: 1 gives "class_room", 2 gives "home_connect", and
     * anything else gives "".
     */
    public final int mode;
    public final View anchorView;
    public final YYLinearLayout modeRoot;
    public final ImageView modeIcon;
    public final View arrowView;
    public final Function1 modeChangeCallback;
    /**
     * Non-null from showPopup until the popup is dismissed, or until the posted show finds the
     * trigger off screen. It doubles as the guard against building a second popup.
     */
    public ModeSelectPopup modePopup;

    public final Function1 getModeChangeCallback() {
        return this.modeChangeCallback;
    }

    /**
     * Called from the popup's dismiss listener; it collapses the trigger styling and frees the
     * slot for the next showPopup.
     */
    public static final void onPopupDismissed(ModeSwitchPopup this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setExpanded(false);
        this$0.modePopup = null;
    }

    /**
     * Runs one frame after showPopup. The x offset is the trigger width minus the popup width,
     * which lines up their right edges: a 300px trigger and a 500px popup give x = -200.
     */
    public static final void showPopupIfAttached(ModeSwitchPopup this$0, ModeSelectPopup popup, int width) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(popup, "$this_apply");
        if (this$0.modeRoot.isAttachedToWindow() && this$0.modeRoot.isShown()) {
            View anchor = this$0.modeRoot;
            popup.showAsDropDown(anchor, anchor.getWidth() - width,
                    popup.getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.fk_mode_popup_vertical_offset));
            // Expanded styling follows whether the window actually opened, not just the request.
            this$0.setExpanded(popup.isShowing());
            return;
        }
        // The trigger is detached or hidden, so the popup is dropped without being shown, and the
        // next tap can try again.
        this$0.modePopup = null;
    }

    public static final void onConnectClick(ModeSwitchPopup this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String entrance;
        switch (this$0.mode) {
            case 1:
                entrance = "class_room";
                break;
            case 2:
                entrance = "home_connect";
                break;
            default:
                entrance = "";
        }

        Bundle bundle = new Bundle();
        bundle.putString("entrance_name", entrance);
        AnalyticsTracker.INSTANCE.track("BluetoothConnect", bundle);
        // Scanning uses the device type currently recorded in SmartDeviceState and carries the
        // same entrance name as the analytics event.
        DeviceScanActivity.companion.newBuilder(this$0.context)
                .setScanType(SmartDeviceState.INSTANCE.getDeviceType())
                .setEntranceName(entrance)
                .start();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void onModeRootClick(ModeSwitchPopup this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void updateVisibility() {
        // With no server the popup is closed first. Its dismiss listener then resets the arrow and
        // clears modePopup.
        if (DeviceServerRegistry.INSTANCE.findFlowkeyServer() == null) {
            PopupWindow popup = this.modePopup;
            if (popup != null) {
                popup.dismiss();
            }

            ViewUtils.hide((View) this.modeRoot);
            View anchor = this.anchorView;
            if (anchor != null) {
                ViewUtils.show(anchor);
            }
        } else {
            ViewUtils.show((View) this.modeRoot);
            View anchor = this.anchorView;
            if (anchor != null) {
                ViewUtils.hide(anchor);
            }

            // The server is looked up again here; the icon changes only if it and its running
            // state are both available.
            ConnectedDevice device = DeviceServerRegistry.INSTANCE.findFlowkeyServer();
            if (device != null) {
                RunningState state = device.getRunningState();
                if (state != null) {
                    this.applyState(state);
                }
            }
        }
    }

    public final void applyState(RunningState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.setModeIcon(state.getSysMode());
    }

    /**
     * Returns early while a popup exists, so repeated taps never stack windows.
     */
    public final void showPopup() {
        if (this.modePopup != null) {
            return;
        }
        // 250dp converted to pixels; it is used both as the popup width and in the x offset
        // computed when it is shown.
        final int width = DimensionUtilsKt.dpToPx(250);
        final ModeSelectPopup popup = new ModeSelectPopup(this.context, new Function1() {

            public void onModeSelected(final int it) {
                ModeSwitchPopup.this.getModeChangeCallback()
                        .invoke(Integer.valueOf(it));
            }

            @Override
            public Object invoke(Object value) {
                this.onModeSelected(((Number) value).intValue());
                return Unit.INSTANCE;
            }
        });
        popup.setWidth(width);
        // Stored before the posted show, so a second tap in the same frame already sees it and
        // returns.
        this.modePopup = popup;
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed(ModeSwitchPopup.this);
            }
        });
        // Show only after layout, once the trigger view has a width
        this.modeRoot.post(new Runnable() {
            @Override
            public void run() {
                showPopupIfAttached(ModeSwitchPopup.this, popup, width);
            }
        });
    }

    /**
     * Passes the settings to the popup's onFreeSettingsChanged, but only while the popup is on
     * screen; otherwise they are dropped.
     */
    public final void applyChordSettings(BasicSoundSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        PopupWindow popup = this.modePopup;
        if (popup != null && popup.isShowing()) {
            ModeSelectPopup modeSelectPopup = this.modePopup;
            if (modeSelectPopup != null) {
                modeSelectPopup.onFreeSettingsChanged(settings);
            }
        }

    }

    /**
     * Passes the settings to the popup's onChordSettingsChanged, but only while the popup is on
     * screen; otherwise they are dropped.
     */
    public final void applyFreePlaySettings(ChordSoundSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        PopupWindow popup = this.modePopup;
        if (popup != null && popup.isShowing()) {
            ModeSelectPopup modeSelectPopup = this.modePopup;
            if (modeSelectPopup != null) {
                modeSelectPopup.onChordSettingsChanged(settings);
            }
        }

    }

    /**
     * Expanded turns the optional arrow 180 degrees and gives the trigger a stroke of
     * fk_mode_trigger_stroke_width. Collapsed sets the rotation back to 0 and the stroke width to
     * 0. The colour is set in both cases.
     */
    public final void setExpanded(boolean expanded) {
        View arrow = this.arrowView;
        if (arrow != null) {
            arrow.setRotation(expanded ? 180.0F : 0.0F);
        }

        ViewStyler.setStrokeColor(this.modeRoot, this.context.getColor(R.color.theme1_new));
        ViewStyler.setStrokeWidth(this.modeRoot,
                expanded ? this.context.getResources()
                        .getDimensionPixelSize(R.dimen.fk_mode_trigger_stroke_width) : 0);
    }

    /**
     * 0 shows the free-play icon and any other value the chord icon. An open popup is told the
     * same mode so its selection matches.
     */
    public final void setModeIcon(int mode) {
        this.modeIcon.setImageResource(mode == 0 ? R.drawable.ic_mode_free_play : R.drawable.ic_mode_chord);
        PopupWindow popup = this.modePopup;
        if (popup != null && popup.isShowing()) {
            ModeSelectPopup modeSelectPopup = this.modePopup;
            if (modeSelectPopup != null) {
                modeSelectPopup.setMode(mode);
            }
        }

    }

    /**
     * anchorView and arrowView may be null; every later use of them is null-checked. Click
     * listeners are attached here, so the object is live as soon as it is constructed.
     */
    public ModeSwitchPopup(Context context, int mode, View anchorView,
                           YYLinearLayout modeRoot, ImageView imageView, View arrowView,
                           Function1 whenOnModeChanged) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(modeRoot, "modeRoot");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(whenOnModeChanged, "whenOnModeChanged");
        this.context = context;
        this.mode = mode;
        this.anchorView = anchorView;
        this.modeRoot = modeRoot;
        this.modeIcon = imageView;
        this.arrowView = arrowView;
        this.modeChangeCallback = whenOnModeChanged;
        View anchor = this.anchorView;
        if (anchor != null) {
            anchor.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    onConnectClick(ModeSwitchPopup.this, it);
                }
            });
        }

        this.modeRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                onModeRootClick(ModeSwitchPopup.this, it);
            }
        });
    }

}
