/*
 * Guides the user through connecting a supported USB device over OTG. onCreate registers a
 * broadcast receiver for attach and detach events, subscribes to DeviceManager connect results and
 * tries the first supported device already plugged in; attached devices take the same
 * connectDevice path. After USB permission is granted, a progress dialog is shown, a new
 * QuarolioDevice is stored as currentDevice and a serial connection is bound to it. Connect
 * results for currentDevice show a toast and then either close the page after a second or cancel
 * the dialog, and onDestroy undoes the registrations.
 */
package com.garlavio.otg.pages;

import android.app.Dialog;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.garlavio.device.data.OTGDevice;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.otg.viewmodels.UsbConnectGuideModel;

import app.otg.connectguide.ConnectGuideDialog;

import app.binding.TitleBarBinding2;
import app.binding.UsbConnectGuideBinding;

import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import app.ext.ToastUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import kotlin.Lazy;
import kotlin.Unit;

import usb.otg.OtgSerialConnection;
import usb.otg.UsbDeviceReceiver;
import usb.otg.UsbManagerProvider;
import usb.otg.UsbPermissionHelper;

/**
 * Musician 设备 USB 连接引导页
 * 处理 USB 设备的连接、权限请求和连接状态管理
 */
public final class MusicianConnectGuideActivity extends Hilt_MusicianConnectGuideActivity implements DeviceListener {
    // 数据绑定对象，用于访问布局中的控件
    public UsbConnectGuideBinding binding;

    // 当前连接的 USB 设备
    public QuarolioDevice currentDevice;

    // 使用 Lazy 延迟初始化的 ViewModel
    public final Lazy viewModelLazy;

    // 提示框，连接设备时显示
    public ConnectGuideDialog connectDialog;

    public final UsbDeviceReceiver usbListener;

    // 构造函数初始化 ViewModel 和 USB 设备监听
    public MusicianConnectGuideActivity() {
        Function0 factoryProducer = new Function0() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return getDefaultViewModelProviderFactory();
            }
        };

        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(UsbConnectGuideModel.class), // 根据 UsbConnectGuideModel 类获取 ViewModel
                new Function0() {
                    @Override
                    public ViewModelStore invoke() {
                        return getViewModelStore();
                    }
                },
                factoryProducer, // 定义如何创建 ViewModel 的工厂方法
                new Function0() {
                    @Override
                    public CreationExtras invoke() {
                        Function0 extrasProducer = null;
                        if (extrasProducer != null) {
                            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
                            if (extras != null) {
                                return extras;
                            }
                        }
                        return getDefaultViewModelCreationExtras();
                    }
                }
        );
        // Each attach broadcast hands the device to connectDevice, so plugging in a supported
        // device while this page is open starts a new permission request.
        this.usbListener = new UsbDeviceReceiver() {
            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                Logger.Companion.log("onDeviceAttached:" + usbDevice);
                MusicianConnectGuideActivity.this.connectDevice(usbDevice);

            }

            @Override
            public void onDeviceDetached(UsbDevice usbDevice) {
                // Detach is logged and passed to the base receiver only; currentDevice and the
                // dialog are left as they are.
                Logger.Companion.log("onDeviceDetached:" + usbDevice);
                super.onDeviceDetached(usbDevice);
            }
        };
    }

    // 设置当前设备
    public static final void setCurrentDevice(MusicianConnectGuideActivity activity, QuarolioDevice device) {

        // Written from the permission callback; onQuarolioDeviceConnectStateResult compares
        // incoming results against this value.
        activity.currentDevice = device;
    }

    // 设置连接提示框
    public static final void setConnectDialog(MusicianConnectGuideActivity activity, ConnectGuideDialog connectDialog) {

        // Kept so that a failed connect, a successful one or onDestroy can cancel the dialog.
        activity.connectDialog = connectDialog;
    }

    /**
     * Unsupported devices are dropped without a message. Every granted request makes a new
     * QuarolioDevice and connection and replaces currentDevice, so an earlier device's results stop
     * matching.
     */
    public final void connectDevice(UsbDevice usbDevice) {
        UsbManagerProvider usbProvider = UsbManagerProvider.INSTANCE;
        // 检查设备是否兼容 OTG
        boolean isAdoptDevice = usbProvider.isSupportedDevice(usbDevice);
        if (!isAdoptDevice) return;
        // The permission result arrives later through the Function2 callback, which unboxes the
        // Boolean before branching.
        UsbPermissionHelper.INSTANCE.requestPermissionFromActivity(this,
                usbDevice,
                new Function2() { // 请求权限，结果通过回调返回
                    @Override
                    public Object invoke(Object device, Object hasPermission) {
                        onPermissionResult((UsbDevice) device, (Boolean) hasPermission);
                        return Unit.INSTANCE;
                    }

                    public void onPermissionResult(UsbDevice device, boolean hasPermission) {
                        // A refusal only writes a log line: no dialog or toast appears, and
                        // currentDevice keeps its earlier value.
                        if (hasPermission) {
                            // On a grant the dialog is shown and saved, then a fresh
                            // QuarolioDevice is set as currentDevice before its connection is
                            // created and bound, so any connect result for it already matches
                            // currentDevice.
                            ConnectGuideDialog dialog = new ConnectGuideDialog(MusicianConnectGuideActivity.this);
                            dialog.show();
                            setConnectDialog(MusicianConnectGuideActivity.this, dialog);
                            // 创建一个新的 QuarolioDevice 对象并初始化
                            // It is the guide's device (the one-man-band guitar), so it carries that type.
                            QuarolioDevice tanionDevice = new QuarolioDevice(null, null, null, new OTGDevice(device, 0), null, null, "ONE_MAN_BAND_GUITAR", null, 183, null);
                            // 更新当前设备为新创建的 QuarolioDevice
                            setCurrentDevice(MusicianConnectGuideActivity.this, tanionDevice);

                            // 为设备创建 OtgSerialConnection 连接
                            OtgSerialConnection connection = OtgSerialConnection.OtgSerialConnectionCompanion.createDeviceDefault(OtgSerialConnection.companion4, tanionDevice, 0, 0, 4, null);

                            // 将 QuarolioDevice 与连接绑定，并存储到 DeviceManager 中
                            DeviceManager.INSTANCE.bindConnection(tanionDevice, connection);
                            // 创建连接并绑定设备
                            connection.bindDevice(tanionDevice);
                        } else {
                            // 没有权限的提示
                            Logger.Companion.log("没有权限");
                        }
                    }
                }
        );
    }

    /**
     * USB 设备插入时连接该设备
     */
    public static final void handleDeviceAttached(MusicianConnectGuideActivity activity, UsbDevice usbDevice) {
        activity.connectDevice(usbDevice);
    }

    @Override
    // 初始化页面布局和设备监听
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载 Guide 视图
        this.binding = UsbConnectGuideBinding.inflate(this.getLayoutInflater());
        UsbConnectGuideBinding guideBinding = this.binding;
        this.setContentView(guideBinding.getRoot());
        TitleBarBinding2 titleBinding = guideBinding.titleBar;
        TextView titleView = titleBinding != null ? titleBinding.titleText : null;
        // The title is set only when the layout provides a title bar binding with a text view.
        if (titleView != null) {
            titleView.setText(this.getString(R.string.usb_connect));
        }
        //初始化广播接收监听器（连接和断开）
        registerReceiver(usbListener, UsbDeviceReceiver.companion.createFilter());
        // Connect results reach onQuarolioDeviceConnectStateResult through this listener, which is
        // removed in onDestroy.
        DeviceManager.INSTANCE.addDeviceListener(this);
        // 遍历已连接的 USB 设备列表
        Set entries = UsbManagerProvider.INSTANCE.getDevices().entrySet();

        // The DeviceManager listener is already in place before these connect attempts, so their
        // results are not missed; only the first supported device in the map is connected, and the
        // break stops further permission requests.
        for (Object entry : entries) {
            // 检查设备是否兼容 OTG

            boolean isAdoptDevice = UsbManagerProvider.INSTANCE.isSupportedDevice((UsbDevice)((Map.Entry) entry).getValue());
            if (isAdoptDevice) {
                Object device = ((Map.Entry) entry).getValue();
                //连接USB设备

                connectDevice((UsbDevice) device);
                break;
            }
        }

    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean isConnected) {
        // Results for any other device are dropped; the match uses equals through
        // Intrinsics.areEqual.
        if (Intrinsics.areEqual(device, currentDevice)) {
            if (isConnected) {
                // 如果连接成功，显示成功提示

                ToastUtils.showText(this, "连接成功", 0, 2, null);

                // Closing waits 1000 ms after the toast; if getWeakHandler returns null nothing is
                // posted, so the dialog stays up and the page stays open.
                final Handler weakHandler = getWeakHandler();

                if (weakHandler != null) {
                    weakHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MusicianConnectGuideActivity.this.dismissDialogAndFinish();
                        }
                    }, 1000L);
                }
            } else {
                // On failure the dialog is cancelled but the page stays, so plugging the device in
                // again goes back through connectDevice.
                ToastUtils.showTextRes(this, R.string.connecting_failed, 0, 2, null);
                if (connectDialog != null) {
                    connectDialog.cancel();
                }
            }
        }
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice quarolioDevice) {
        // Delegates to the DeviceListener interface's default behaviour; this page adds nothing of
        // its own on current-device changes.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, quarolioDevice);
    }

    // 关闭提示框并结束页面
    private final void dismissDialogAndFinish() {
        if (connectDialog != null) {
            connectDialog.cancel();
        }
        finish();
    }

    // 页面销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; any exception here is swallowed so the rest of the teardown still runs.
        try {
            unregisterReceiver(usbListener);
        } catch (Exception e) {

        }
        // 判断dialog是否显示
        Dialog connectDialog = this.connectDialog;
        // A dialog still on screen is cancelled so it does not outlive the activity's window.
        if (connectDialog != null && connectDialog.isShowing()) {
            if (connectDialog != null) {
                connectDialog.cancel();
            }
        }
        DeviceManager.INSTANCE.removeDeviceListener(this);
    }
}
