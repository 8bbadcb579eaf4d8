/*
 * Shows the connection screen for one device type chosen during sign-up, hosting a device-specific
 * fragment in the body container. Callers build the launch intent with
 * Companion.newBuilder(context), set the device type and start it; onCreate reads the type back
 * from the "device_type" extra, labels the header with its display name and picks the fragment. A
 * null or unrecognised type closes the screen at once. The header's switch icon leaves for the
 * device selection screen instead, and the back key is ignored.
 */
package com.garlavio.user.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.garlavio.doriff.R;
import com.garlavio.medo.pages.MedoConnectFragment2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.NewUserConnectBinding;
import app.ble.DeviceLabelMapper;
import app.ext.ViewUtils;
import app.devicepage.FlowKeyFragment;
import app.injection2.FreeGuitarFragment;
import home2.HushDevicePage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.base.hilt.ConnectionTipsFragment;
import home.PlugOnePage2;
import app.course.DeviceSetupFragment;
import drum.connect.SmartDrumFragment;
import com.garlavio.home.SmartDrum3Page;
import syretor.DeviceConnectFragment;

public final class NewUserConnectActivity extends Hilt_NewUserConnectActivity {
    /**
     * Builder entry point for the launch intent; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public static final int LAYOUT_SPAN = 8;
    public NewUserConnectBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final IntentBuilder newBuilder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new IntentBuilder(context);
        }

        public static final class IntentBuilder {

            public final Context context;
            public String deviceType;
            public String entranceName;

            public IntentBuilder(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
            }

            /**
             * Both extras are always put; a device type that was never set arrives as null, which
             * makes onCreate finish the screen.
             */
            public final Intent buildIntent() {
                Intent intent = new Intent(this.context, (Class<?>) NewUserConnectActivity.class);
                intent.putExtra("entrance_name", this.entranceName);
                intent.putExtra("device_type", this.deviceType);
                return intent;
            }

            public final IntentBuilder setDeviceType(String deviceType) {
                this.deviceType = deviceType;
                return this;
            }

            public final void start() {
                this.context.startActivity(buildIntent());
            }
        }
    }

    /**
     * Handler for the header switch icon: opens device selection flagged as a new user with
     * entrance "register_select", then finishes this screen so it is not left underneath; the
     * click is reported to the analytics helper last.
     */
    public static final void onSelectDeviceClick(NewUserConnectActivity newUserConnectActivity, View view) {
        Intrinsics.checkNotNullParameter(newUserConnectActivity, "this$0");
        SmartDeviceSelectActivity.Companion.newBuilder(newUserConnectActivity).setEntranceName("register_select").setNewUser(true).start();
        newUserConnectActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Throws if read before setBinding runs in onCreate; the trailing return is never reached
     * because the throw call does not return.
     */
    public final NewUserConnectBinding getBinding() {
        NewUserConnectBinding newUserConnectBinding = this.binding;
        if (newUserConnectBinding != null) {
            return newUserConnectBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * The empty override swallows the back key, so the back key does not dismiss this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarDefault();
        // The binding is stored before any getBinding() call below, which would throw otherwise.
        NewUserConnectBinding inflatedBinding = NewUserConnectBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        AppCompatImageView appCompatImageView = getBinding().titleHeader.info;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "info");
        ViewUtils.hide(appCompatImageView);
        // May be null when the extra is missing; the display-name lookup receives it unchanged,
        // and the switch below treats null as no fragment.
        String stringExtra = getIntent().getStringExtra("device_type");
        getBinding().titleHeader.deviceNameView.setText(DeviceLabelMapper.INSTANCE.getDisplayName(stringExtra));
        getBinding().titleHeader.switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewUserConnectActivity.onSelectDeviceClick(NewUserConnectActivity.this, view);
            }
        });
        Fragment deviceConnectFragment = null;
        if (stringExtra != null) {
            // Maps the type string to its connection fragment, e.g. "SMART_DRUM_2" gives
            // SmartDrumFragment, and both "WIRE_DRUM" and "WIRE_DRUM_2" give
            // DeviceConnectFragment. Java matches cases by value, so the default placed mid-switch
            // still catches only strings that no case lists.
            switch (stringExtra) {
                case "LOOPER":
                    deviceConnectFragment = new ConnectionTipsFragment();
                    break;
                case "SMART_DRUM":
                    deviceConnectFragment = new DeviceSetupFragment();
                    break;
                case "SYNTHESIZER":
                    deviceConnectFragment = new MedoConnectFragment2();
                    break;
                case "WIRE_DRUM_2":
                case "WIRE_DRUM":
                    deviceConnectFragment = new DeviceConnectFragment();
                    break;
                default:
                    deviceConnectFragment = null;
                    break;
                case "SMART_DRUM_2":
                    deviceConnectFragment = new SmartDrumFragment();
                    break;
                case "SMART_DRUM_3":
                    deviceConnectFragment = new SmartDrum3Page();
                    break;
                case "FLOWKEY":
                    deviceConnectFragment = new FlowKeyFragment();
                    break;
                case "HUSH":
                    deviceConnectFragment = new HushDevicePage();
                    break;
                case "FREE_GUITAR":
                    deviceConnectFragment = new FreeGuitarFragment();
                    break;
                case "PLUGONE":
                    deviceConnectFragment = new PlugOnePage2();
                    break;
            }
        }
        // Nothing to show: the screen closes and returns before any arguments or fragment
        // transaction are built.
        if (deviceConnectFragment == null) {
            finish();
            return;
        }
        Bundle arguments = new Bundle();
        // Every fragment gets the same three arguments: a guide-flow flag, the device type that
        // selected it, and the fixed entrance "register_connect".
        arguments.putBoolean("is_from_guide", true);
        arguments.putString("device_type", stringExtra);
        arguments.putString("entrance_name", "register_connect");
        deviceConnectFragment.setArguments(arguments);
        // Added only on a fresh create; a recreated activity keeps the fragment restored for it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.body, deviceConnectFragment).commit();
        }
    }

    /**
     * Rejects null, so getBinding() can only throw before the first call to this setter.
     */
    public final void setBinding(NewUserConnectBinding newUserConnectBinding) {
        Intrinsics.checkNotNullParameter(newUserConnectBinding, "<set-?>");
        this.binding = newUserConnectBinding;
    }
}
