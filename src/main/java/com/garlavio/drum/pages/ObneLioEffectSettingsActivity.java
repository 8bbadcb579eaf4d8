/*
 * Shows a two-column grid of light effects for the current drum device. onCreate sets up the title
 * bar and grid, looks up the message sender for DeviceManager's current device, registers the
 * activity with DrumListenerHub and calls requestState. The grid's adapter is created only when
 * onDeviceSettings arrives, which passes the effect at the reported index plus a callback that
 * sends a chosen index back through the same sender and logs an analytics event. The other
 * DrumServerListener callbacks forward to the ListenerAdapter defaults, and onDestroy removes the
 * registration.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.CommandDispatcher;
import analytics.AnalyticsTracker;
import app.binding.ObneLioEffectListBinding;
import app.common.LightEffectProvider;
import app.config.SmartDeviceState;
import app.drum2.DrumDeviceLink;
import app.drum2.DrumServerListener;
import app.drum.view.DrumListenerHub;
import app.drum.view.GridSpacingDecoration;
import midi.PlayMidiInfo;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.drum.data.LightEffect;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public final class ObneLioEffectSettingsActivity extends Hilt_ObneLioEffectSettingsActivity implements DrumServerListener {
    public static final Companion Companion = new Companion(null);
    public ObneLioEffectListBinding binding;
    /**
     * Stays null when DeviceManager reports no current device; every use casts it to
     * DrumDeviceLink and skips the call if it is null or another sender type.
     */
    public DeviceMessageSender server;
    /**
     * Loaded on the first getEffects call and kept for the activity's life. The provider's array
     * is copied into a mutable list, whose positions are what onDeviceSettings indexes with the
     * device's reported value.
     */
    public final Lazy effects$delegate = LazyKt.lazy(new Function0<List<LightEffect>>() {
        @Override
        public final List<LightEffect> invoke() {
            return ArraysKt.toMutableList(LightEffectProvider.INSTANCE.getLightEffects(ObneLioEffectSettingsActivity.this));
        }
    });

    /**
     * Static target of the back button's click listener: goes back like the system back key, then
     * reports the click to the Sensors Data auto-track helper.
     */
    public static final void onBackClicked$lambda$2(ObneLioEffectSettingsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final List<LightEffect> getEffects() {
        return (List) this.effects$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarDefault();
        ObneLioEffectListBinding inflateDefault = ObneLioEffectListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflateDefault, "inflate(...)");
        this.binding = inflateDefault;
        if (inflateDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflateDefault = null;
        }
        setContentView(inflateDefault.getRoot());
        ObneLioEffectListBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.titleBar.titleText.setText(R.string.light_effects);
        ObneLioEffectListBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            backBinding = null;
        }
        backBinding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ObneLioEffectSettingsActivity.onBackClicked$lambda$2(ObneLioEffectSettingsActivity.this, view);
            }
        });
        // The sender is looked up only for a device that exists; with none, server stays null and
        // the requestState call below and later kit-index calls are skipped.
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        QuarolioDevice device = deviceManager.getCurrentDevice();
        if (device != null) {
            this.server = deviceManager.getServer(device);
        }
        ObneLioEffectListBinding layoutBinding = this.binding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            layoutBinding = null;
        }
        // The decoration below is also given 2; keep both values equal when changing the column
        // count.
        layoutBinding.list.setLayoutManager(new GridLayoutManager(this, 2));
        ObneLioEffectListBinding decorationBinding = this.binding;
        if (decorationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            decorationBinding = null;
        }
        decorationBinding.list.addItemDecoration(new GridSpacingDecoration(2));
        // Registered before requestState is sent, so the activity is already listening when the
        // device's reply comes back through the hub.
        DrumListenerHub.Companion.getInstance().addListener(this);
        DeviceMessageSender deviceMessageSender = this.server;
        // The cast succeeds only for DrumDeviceLink senders; any other DeviceMessageSender, like a
        // null one, gets no state request.
        DrumDeviceLink drumDeviceLink = deviceMessageSender instanceof DrumDeviceLink ? (DrumDeviceLink) deviceMessageSender : null;
        if (drumDeviceLink != null) {
            drumDeviceLink.requestState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addListener in onCreate, so the hub's registration lasts only as long as this
        // activity.
        DrumListenerHub.Companion.getInstance().removeListener(this);
    }

    /**
     * Like the other callbacks below, this only forwards to DrumServerListener.ListenerAdapter's
     * default behaviour; onDeviceSettings is the only one that adds work here.
     */
    @Override
    public void onStateChanged(DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onStateChanged(this, server, value);
    }

    @Override
    public void onModeChanged(DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onModeChanged(this, server, value);
    }

    @Override
    public void onPlayMidi(DeviceMessageSender server, PlayMidiInfo playMidiInfo) {
        DrumServerListener.ListenerAdapter.onPlayMidi(this, server, playMidiInfo);
    }

    @Override
    public void onVersion(DeviceMessageSender server, String text) {
        DrumServerListener.ListenerAdapter.onVersion(this, server, text);
    }

    @Override
    public void onEvent(DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onEvent(this, server, value);
    }

    @Override
    public void onFactoryVersion(DeviceMessageSender server, DrumFactoryVersionInfo drumFactoryVersionInfo) {
        DrumServerListener.ListenerAdapter.onFactoryVersion(this, server, drumFactoryVersionInfo);
    }

    @Override
    public void onList(DeviceMessageSender server, List list) {
        DrumServerListener.ListenerAdapter.onList(this, server, list);
    }

    @Override
    public void onFileStarted(DeviceMessageSender server, int code) {
        DrumServerListener.ListenerAdapter.onFileStarted(this, server, code);
    }

    @Override
    public void onOnBoard(DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onOnBoard(this, server, value);
    }

    @Override
    public void onStatus(DeviceMessageSender server, byte value) {
        DrumServerListener.ListenerAdapter.onStatus(this, server, value);
    }

    /**
     * Runs the default ListenerAdapter handling first, then replaces the grid's adapter. Each
     * settings report therefore builds a fresh CommandDispatcher over the current effect list.
     */
    @Override
    public void onDeviceSettings(DeviceMessageSender server, DrumDeviceSettings setting) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(setting, "setting");
        DrumServerListener.ListenerAdapter.onDeviceSettings(this, server, setting);
        ObneLioEffectListBinding obneLioEffectListBinding = this.binding;
        if (obneLioEffectListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            obneLioEffectListBinding = null;
        }
        // The reported light-effect value is used directly as a list index. A value of 3 passes
        // the fourth effect as the current one, and a value outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        obneLioEffectListBinding.list.setAdapter(new CommandDispatcher(getEffects().get(setting.getLightEffects()), getEffects(), new Function2<Integer, LightEffect, Unit>() {
            @Override
            public Unit invoke(Integer num, LightEffect lightEffect) {
                invoke(num.intValue(), lightEffect);
                return Unit.INSTANCE;
            }

            // Sends the chosen index to the device with setKitIndex when the sender is a
            // DrumDeviceLink. It then logs a LightEffectsClick event carrying the effect's name
            // and the device type; the event is logged even when there is no device link.
            public final void invoke(int index, LightEffect effect) {
                DrumDeviceLink drumDeviceLink;
                Intrinsics.checkNotNullParameter(effect, "effect");
                Object sender = ObneLioEffectSettingsActivity.this.server;
                if (sender instanceof DrumDeviceLink) {
                    drumDeviceLink = (DrumDeviceLink) sender;
                } else {
                    drumDeviceLink = null;
                }
                if (drumDeviceLink != null) {
                    drumDeviceLink.setKitIndex(index);
                }
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                Bundle bundle = new Bundle();
                bundle.putString("lightmode_name", effect.getName());
                bundle.putString("product_type", SmartDeviceState.INSTANCE.getDeviceType());
                Unit unit = Unit.INSTANCE;
                AnalyticsTracker.logEvent$default(tracker, "LightEffectsClick", bundle, false, 4, null);
            }
        }));
    }

    @Override
    public void onKitList(DeviceMessageSender server, List list) {
        DrumServerListener.ListenerAdapter.onKitList(this, server, list);
    }

    @Override
    public void onRunningState(DeviceMessageSender server, DrumRunningState drumRunningState) {
        DrumServerListener.ListenerAdapter.onRunningState(this, server, drumRunningState);
    }

    @Override
    public void onAckResult(DeviceMessageSender server, int command, byte result) {
        DrumServerListener.ListenerAdapter.onAckResult(this, server, command, result);
    }

    /**
     * Passes on the default handler's int result unchanged.
     */
    @Override
    public int onBigDataReceiveCompleted(DeviceMessageSender server, int code, File file) {
        return DrumServerListener.ListenerAdapter.onBigDataReceiveCompleted(this, server, code, file);
    }

    @Override
    public void onBigDataReceiveFailed(DeviceMessageSender server) {
        DrumServerListener.ListenerAdapter.onBigDataReceiveFailed(this, server);
    }

    @Override
    public void onBigDataReceivedSize(DeviceMessageSender server, int code, File file, long received, long total) {
        DrumServerListener.ListenerAdapter.onBigDataReceivedSize(this, server, code, file, received, total);
    }

    @Override
    public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo quarolioDeviceInfo) {
        DrumServerListener.ListenerAdapter.onDeviceInfo(this, server, quarolioDeviceInfo);
    }

    @Override
    public void onDeviceMode(DeviceMessageSender server, byte mode) {
        DrumServerListener.ListenerAdapter.onDeviceMode(this, server, mode);
    }

    @Override
    public void onFileSentComplete(DeviceMessageSender server, int code, String name) {
        DrumServerListener.ListenerAdapter.onFileSentComplete(this, server, code, name);
    }

    @Override
    public void onFileSentFailed(DeviceMessageSender server, int code, String name, int error) {
        DrumServerListener.ListenerAdapter.onFileSentFailed(this, server, code, name, error);
    }

    @Override
    public void onFileSentSize(DeviceMessageSender server, int code, String name, long sent, long total) {
        DrumServerListener.ListenerAdapter.onFileSentSize(this, server, code, name, sent, total);
    }

    @Override
    public void onReceiveFailed(DeviceMessageSender server, int code, File file, String message) {
        DrumServerListener.ListenerAdapter.onReceiveFailed(this, server, code, file, message);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Entry point for callers: from(context) returns a builder tied to that context, and
         * start() launches this activity from it.
         */
        public final IntentBuilder from(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        /**
         * Unlike the practice-list builder, this one carries only entranceName, a public field
         * with no setter that is put in the intent as-is, null unless assigned.
         */
        public static final class IntentBuilder {
            public String entranceName;
            public final Context context;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, (Class<?>) ObneLioEffectSettingsActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                return intent;
            }

            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }
    }
}
