/*
 * Decides, per device type, whether to show a "device not connected" prompt, and builds that
 * prompt. A shared map from device type to an enabled flag starts with five types enabled. The two
 * prompt listeners set a type to false when the dialog reports it was checked, and setSignedOut or
 * setAllPromptsEnabled turn every stored flag back on. showConnectPrompt first cancels any dialog
 * still showing. For a disabled type it then calls the negative callback at once; otherwise it
 * shows a new two-button dialog and keeps it in currentDialog.
 */
package app.devicedialog;

import android.content.Context;
import android.text.TextUtils;

import app.dialog7.TwoButtonDialog;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GuitarConnectGate {
    public static final GuitarConnectGate INSTANCE = new GuitarConnectGate();
    /**
     * Concurrent map, because the listeners and the sign-out path write to it while prompts read
     * it; keys it lacks count as enabled.
     */
    public static final ConcurrentHashMap<String, Boolean> deviceToggles;

    /**
     * Only the latest prompt is tracked, so a new prompt can close the one before it.
     */
    public static TwoButtonDialog currentDialog;

    private GuitarConnectGate() {
    }

    /**
     * On sign-out every device's connection prompt is enabled again, so the next user is asked
     * afresh.
     */
    public static void setSignedOut(boolean signedOut) {
        if (signedOut) {
            INSTANCE.setAllPromptsEnabled(true);
        }
    }

    public static ConcurrentHashMap getDeviceToggles() {
        return deviceToggles;
    }

    public final boolean isPromptEnabled(String deviceType) {
        // TextUtils.isEmpty covers both null and "", and either counts as enabled.
        if (TextUtils.isEmpty(deviceType)) {
            return true;
        }
        Boolean enabled = deviceToggles.get(deviceType);
        return enabled != null ? enabled.booleanValue() : true;
    }

    public final void setAllPromptsEnabled(boolean enabled) {
        // Only existing keys are reset, including any type a listener added with put, such as
        // SMART_DRUM_3; entry.setValue writes through to the map.
        for (Map.Entry<String, Boolean> entry : deviceToggles.entrySet()) {
            entry.setValue(Boolean.valueOf(enabled));
        }
    }

    static {
        ConcurrentHashMap<String, Boolean> concurrentHashMap = new ConcurrentHashMap<>();
        concurrentHashMap.put("SMART_GUITAR", Boolean.valueOf(true));
        concurrentHashMap.put("SMART_DRUM", Boolean.valueOf(true));
        concurrentHashMap.put("WIRE_DRUM", Boolean.valueOf(true));
        concurrentHashMap.put("SMART_DRUM_2", Boolean.valueOf(true));
        concurrentHashMap.put("WIRE_DRUM_2", Boolean.valueOf(true));
        deviceToggles = concurrentHashMap;
    }

    public static TwoButtonDialog showConnectPrompt$default(GuitarConnectGate guitarConnectGate, Context context, boolean cancelable, String deviceType, Function0 positiveCallback, Function0 negativeCallback, boolean forceShow, int mask, Object obj) {
        // Bit 2 defaults cancelable to true and bit 32 defaults forceShow to false; with mask 34
        // both defaults apply, and the other arguments are used as passed.
        if ((mask & 2) != 0) {
            cancelable = true;
        }
        return guitarConnectGate.showConnectPrompt(context, cancelable, deviceType, positiveCallback, negativeCallback, (mask & 32) != 0 ? false : forceShow);
    }

    public final TwoButtonDialog showConnectPrompt(Context context, boolean cancelable, String deviceType, Function0 positiveCallback, Function0 negativeCallback, boolean forceShow) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        Intrinsics.checkNotNullParameter(negativeCallback, "negativeCallback");
        // The old dialog is closed before the skip check, so even a skipped prompt removes a stale
        // one.
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.cancel();
            }
        }

        // Prompts turned off for this device type are skipped unless forced
        if (Intrinsics.areEqual(deviceToggles.get(deviceType), Boolean.valueOf(false)) && !forceShow) {
            negativeCallback.invoke();
            return null;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
        currentDialog = twoButtonDialog;
        // Types outside both branches get a dialog with none of these texts set here, but it is
        // still shown.
        if (Intrinsics.areEqual(deviceType, "SMART_GUITAR")) {
            twoButtonDialog.setFooterText(R.string.not_connected_your_guitar);
            twoButtonDialog.setSubtitleText(R.string.not_connected_your_guitar_tips);
            twoButtonDialog.setSecondButtonText(R.string.connect, true);
            twoButtonDialog.setFirstButtonText(R.string.not_now, false);
        } else if (Intrinsics.areEqual(deviceType, "WIRE_DRUM") ||
                Intrinsics.areEqual(deviceType, "WIRE_DRUM_2") ||
                Intrinsics.areEqual(deviceType, "SMART_DRUM") ||
                Intrinsics.areEqual(deviceType, "SMART_DRUM_2") ||
                Intrinsics.areEqual(deviceType, "SMART_DRUM_3")

        ) {
            twoButtonDialog.setFooterText(R.string.not_connected_your_drum);
            twoButtonDialog.setSubtitleText(R.string.not_connected_your_drum_tips);
            twoButtonDialog.setSecondButtonText(R.string.usb_connect, true);
            twoButtonDialog.setFirstButtonText(R.string.not_now, false);
        }
        // Forced prompts leave the title unset, so the no-more-prompts tip appears only on
        // unforced ones.
        if (!forceShow) {
            twoButtonDialog.setTitleText(R.string.no_more_prompts_tips);
        }
        // The second button is the connect action and the first is "not now"; both listeners get
        // deviceType, so either can disable later prompts for it.
        twoButtonDialog.setSecondListener(new PositivePromptListener(positiveCallback, deviceType));
        twoButtonDialog.setFirstListener(new NegativePromptListener(negativeCallback, deviceType));
        twoButtonDialog.setCancelable(cancelable);
        twoButtonDialog.show();
        return currentDialog;
    }
}
