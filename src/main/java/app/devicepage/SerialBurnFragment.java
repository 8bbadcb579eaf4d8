/*
 * Lets a user write factory data (product name, hardware version, SKU and a generated serial
 * number) to the connected device, and shows the data the device reports back. onViewCreated loads
 * the saved serials and SKU list from preferences, sets the date to today, moves serialCounter
 * past serials already in writtenSerials, wires every click handler and fills the serial preview.
 * A write click rebuilds the serial, asks for confirmation when it was written before, then
 * writeBurnInfo sends it, saves the serial, bumps the counter and schedules a delayed reconnect
 * through scheduleDeviceRefresh and refreshDevice. Device reports reach burnCallback, which stores
 * them in burnInfo and refreshes the info fields. Connection changes reach
 * onQuarolioDeviceConnectStateResult, which swaps the scan button and the write button.
 */
package app.devicepage;

import app.binding.FkBurnSettingsBinding;
import app.config.AppPreferences;
import app.device2.DeviceServerRegistry;
import app.device3.ConnectedDevice;
import app.device3.DeviceEventAdapter;
import app.device3.EventBroadcaster;
import app.device3.QuarolioDeviceController;
import app.ext.ToastUtils;
import app.ext.ViewUtils;
import app.guitar.control.InjectableFragment;
import app.transport.DeviceMessageSender;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garlavio.device.data.QuarolioBurnInfo;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.smartguitar.scan.DeviceScanActivity;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import picker.ListPickerDialog;

import ui2.ConfirmDialog;

import logging.Logger;

/**
 * Registered with DeviceManager in onViewCreated and removed in onDestroy, so the device callbacks
 * below only arrive between those two calls; the static click handlers take the fragment as an
 * explicit argument.
 */
public final class SerialBurnFragment extends InjectableFragment implements DeviceListener {
    /**
     * Set once in onCreateView; each later access checks it and calls Kotlin's
     * uninitialized-property thrower, which throws, so the null assignment after each such call
     * never runs.
     */
    public FkBurnSettingsBinding binding;

    // state
    public final List<String> skuList = new ArrayList();
    /**
     * A LinkedHashSet drops duplicate serials and keeps write order, so the string saved under
     * "wrote_numbers" lists serials in the order they were burnt.
     */
    public final Set<String> writtenSerials = new LinkedHashSet();

    public int serialCounter = 1; // 序列尾数
    /**
     * Date parts used in the serial; month holds 1 to 12 (Calendar month plus 1), unlike the
     * 0-based month the date picker reports.
     */
    public int year;
    public int month;
    public int day;

    /**
     * The SKU sent in each burn; replaced from skuList on open, by the SKU picker, or when the
     * current SKU is deleted.
     */
    public String currentSku = "";
    /**
     * The last info reported by the device; null until the first report, in which case
     * writeBurnInfo falls back to "V1.0.0" for the hardware version.
     */
    public QuarolioBurnInfo burnInfo;

    /**
     * A dialog fragment that passes the picked date to dateListener as year, 0-based month and
     * day; when no listener is set the pick is dropped.
     */
    public static final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        public OnDateSelectedListener dateListener;

        /**
         * Always opens on today's date, not on the date currently shown in crateTime.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // 使用当前日期作为默认日期
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // 创建DatePickerDialog实例，并将当前Fragment作为选择日期事件的监听者
            return new DatePickerDialog(requireActivity(), this, year, month, day);
        }

        /**
         * onDatePickClicked sets this right after creating the fragment and before showing it, so
         * the first pick already has a listener.
         */
        public final void setDateListener(OnDateSelectedListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.dateListener = listener;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Throws when view is null; the listener then receives the picker's month unchanged,
            // counting from 0.
            Intrinsics.checkNotNullParameter(view, "view");
            OnDateSelectedListener onDateSelectedListener = this.dateListener;
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(year, month, dayOfMonth);
            }

        }

        /**
         * These overrides call super first and then hand the lifecycle or visibility change to the
         * analytics helper for page tracking.
         */
        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        }

        @Override
        public void onPause() {
            super.onPause();
            FragmentTrackHelper.trackFragmentPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTrackHelper.trackFragmentResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        }

        // 接口
        public interface OnDateSelectedListener {
            /**
             * month counts from 0, as DatePicker reports it; DateSelectListener adds 1.
             */
            void onDateSelected(int year, int month, int day);
        }
    }

    /**
     * Added in onViewCreated and removed in onDestroy; each report replaces burnInfo and refreshes
     * the info views, which overwrites any device name or hardware version the user has typed.
     */
    public final DeviceEventAdapter burnCallback = new DeviceEventAdapter() {
        @Override
        public void onBurnInfoReceived(DeviceMessageSender server, QuarolioBurnInfo info) {
            Intrinsics.checkNotNullParameter(server, "server");
            Intrinsics.checkNotNullParameter(info, "info");
            super.onBurnInfoReceived(server, info);
            // burnInfo is stored first because updateInfoViews reads the field rather than taking
            // the info as an argument.
            SerialBurnFragment.this.burnInfo = info;
            SerialBurnFragment.this.updateInfoViews();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned root is added to container by the fragment
        // framework rather than here.
        FkBurnSettingsBinding inflate = FkBurnSettingsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onCurrentDeviceChanged(QuarolioDevice d) {
        // Forwards to the interface's default implementation; this page reacts only to connection
        // state, not to a change of current device.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, d);
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onViewCreated; without this DeviceManager and the
        // event broadcaster would keep calling into a destroyed fragment.
        super.onDestroy();
        DeviceManager.INSTANCE.unregister(this);
        EventBroadcaster.Companion.getInstance().removeCallback(this.burnCallback);
    }

    @Override
    public void onQuarolioDeviceConnectStateResult(QuarolioDevice d, boolean connected) {
        // Connected: hide the scan button and show the write button; disconnected: the reverse, so
        // exactly one of the two is shown after each state change.
        if (connected) {
            FkBurnSettingsBinding burnBinding = this.binding;
            FkBurnSettingsBinding resolvedBinding = null;
            if (burnBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                burnBinding = null;
            }
            YYButton connectBle = burnBinding.connectBle;
            Intrinsics.checkNotNullExpressionValue(connectBle, "connectBle");
            ViewUtils.hide(connectBle);
            FkBurnSettingsBinding nextBinding = this.binding;
            if (nextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nextBinding = null;
            }
            YYButton setInfo = nextBinding.setInfo;
            Intrinsics.checkNotNullExpressionValue(setInfo, "setInfo");
            ViewUtils.show(setInfo);
            return;
        }
        FkBurnSettingsBinding lastBinding = this.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (lastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            lastBinding = null;
        }
        YYButton setInfo = lastBinding.setInfo;
        Intrinsics.checkNotNullExpressionValue(setInfo, "setInfo");
        ViewUtils.hide(setInfo);
        FkBurnSettingsBinding finalBinding = this.binding;
        if (finalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resolvedBinding = finalBinding;
        }
        YYButton connectBle = resolvedBinding.connectBle;
        Intrinsics.checkNotNullExpressionValue(connectBle, "connectBle");
        ViewUtils.show(connectBle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, calls startPlayback on the current controller when one exists; nothing
        // happens with no device.
        ConnectedDevice controller = DeviceServerRegistry.INSTANCE.getCurrentController();
        if (controller != null) {
            controller.startPlayback();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // These two registrations are paired with the removals in onDestroy.
        DeviceManager.INSTANCE.register(this);
        EventBroadcaster.Companion.getInstance().addCallback(this.burnCallback);
        FkBurnSettingsBinding burnBinding = this.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        burnBinding.title.titleText.setText("出厂设置");

        // Earlier serials are stored as one string joined by ';'. Only parts that are at least 11
        // characters long are loaded back into writtenSerials, and the rest are dropped without
        // notice.
        String numbers = AppPreferences.SharedPrefsHolder.getPrefs().getString("wrote_numbers", null);
        // TextUtils.isEmpty is true for both null and "", so splitting only runs on a non-empty
        // saved string.
        if (!TextUtils.isEmpty(numbers)) {
            // A limit of 0 means no limit; consecutive separators give empty parts, for example
            // "a;;b" gives "a", "" and "b", and the length check below drops the empty one.
            Iterable parts = StringsKt.split(numbers, new String[]{";"}, false, 0);
            List result = new ArrayList();
            for (Object element : parts) {
                String part = (String) element;
                if (part.length() >= 11) {
                    result.add(element);
                }
            }

            Iterable validSerials = result;
            for (Object element : validSerials) {
                String part = (String) element;
                // Going through the set removes any duplicate serials found in the saved string.
                this.writtenSerials.add(part);
            }
        }

        String skuListStr = AppPreferences.SharedPrefsHolder.getPrefs().getString("drum_skus", null);
        // No saved list: five default SKUs are used; they are only written to preferences once an
        // add or delete calls saveSkuList.
        if (TextUtils.isEmpty(skuListStr)) {
            this.skuList.add("EC7865");
            this.skuList.add("EC7866");
            this.skuList.add("EC7935");
            this.skuList.add("EC7936");
            this.skuList.add("EC7937");
        } else {
            if (skuListStr!=null){
                Iterable parts = StringsKt.split(skuListStr, new String[]{";"}, false, 0);
                for (Object element : parts) {
                    String part = (String) element;
                    // Only parts of exactly 6 characters are kept; anything else, including empty
                    // parts, is skipped.
                    if (part.length() == 6) {
                        this.skuList.add(part);
                    }

                }
            }

        }

        // get(0) requires skuList to hold at least one entry after the loading above.
        this.currentSku = this.skuList.get(0);
        FkBurnSettingsBinding nextBinding = this.binding;
        if (nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nextBinding = null;
        }
        nextBinding.sku.setText(this.currentSku);

        // date info
        Calendar c = Calendar.getInstance();
        // These must be set before advanceSerialIfUsed runs just below, since it builds serials
        // from them; for example 7 March 2024 gives year 2024, month 3, day 7.
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);

        // optional serial advancing
        advanceSerialIfUsed();

        FkBurnSettingsBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // The title menu becomes a visible refresh action handled by onRefreshClicked.
        viewBinding.title.menu.setText("刷新");
        TextView menu = viewBinding.title.menu;
        Intrinsics.checkNotNullExpressionValue(menu, "menu");
        ViewUtils.show(menu);
        // A static method reference fits here because onRefreshClicked only needs the clicked
        // view, not the fragment.
        viewBinding.title.menu.setOnClickListener(SerialBurnFragment::onRefreshClicked);

        // Each handler is a static method that gets this fragment passed explicitly by the lambda.
        viewBinding.setInfo.setOnClickListener(v -> onWriteClicked(SerialBurnFragment.this, v));
        viewBinding.changeSkuLayout.setOnClickListener(v -> onToggleDeleteClicked(SerialBurnFragment.this, v));
        viewBinding.addSkuButton.setOnClickListener(v -> onAddSkuClicked(SerialBurnFragment.this, v));
        viewBinding.deleteSku.setOnClickListener(v -> onRemoveSkuClicked(SerialBurnFragment.this, v));
        viewBinding.editSku.setOnClickListener(v -> onSkuPickClicked(SerialBurnFragment.this, v));
        viewBinding.editSerialNumber.setOnClickListener(v -> onToggleChangeNumberClicked(SerialBurnFragment.this, v));
        viewBinding.crateTime.setOnClickListener(v -> onDatePickClicked(SerialBurnFragment.this, v));
        viewBinding.minus.setOnClickListener(v -> onDecrementClicked(SerialBurnFragment.this, v));
        viewBinding.plus.setOnClickListener(v -> onIncrementClicked(SerialBurnFragment.this, v));
        viewBinding.changeConfirm.setOnClickListener(v -> onConfirmNumberClicked(SerialBurnFragment.this, v));
        // hwVersion is capped at 6 characters and deviceName at 31; the watcher then also caps
        // deviceName at 31 UTF-8 bytes, since one character can take several bytes.
        viewBinding.hwVersion.getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        viewBinding.deviceName.getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(31)});
        viewBinding.deviceName.addTextChangedListener(new DeviceNameWatcher());

        viewBinding.connectBle.setOnClickListener(v -> onScanClicked(SerialBurnFragment.this, v));

        // Fills the date text, the counter and the serial preview from the fields set above, so it
        // has to run after them and after advanceSerialIfUsed.
        refreshSerialViews();

        // Whether a device is already connected decides which button is shown first. After that,
        // onQuarolioDeviceConnectStateResult switches them.
        ConnectedDevice currentController = DeviceServerRegistry.INSTANCE.getCurrentController();
        if (currentController != null) {
            FkBurnSettingsBinding lastBinding = this.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                lastBinding = null;
            }
            YYButton connectBle = lastBinding.connectBle;
            Intrinsics.checkNotNullExpressionValue(connectBle, "connectBle");
            ViewUtils.hide(connectBle);
            FkBurnSettingsBinding finalBinding = this.binding;
            if (finalBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = finalBinding;
            }
            YYButton setInfo = resolvedBinding.setInfo;
            Intrinsics.checkNotNullExpressionValue(setInfo, "setInfo");
            ViewUtils.show(setInfo);
        }
    }

    /**
     * Does nothing while burnInfo is null; otherwise shows the device's serial and SKU and copies
     * its product name and hardware version into the editable fields, so the next write sends them
     * again unless edited.
     */
    private final void updateInfoViews() {
        QuarolioBurnInfo info = this.burnInfo;
        if (info != null) {
            FkBurnSettingsBinding burnBinding = this.binding;
            FkBurnSettingsBinding resolvedBinding = null;
            if (burnBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                burnBinding = null;
            }
            burnBinding.info.setText("序列号：" + info.getSerialNumber() + "\nSKU：" + info.getSKUCode());
            FkBurnSettingsBinding nextBinding = this.binding;
            if (nextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nextBinding = null;
            }
            nextBinding.deviceName.setText(info.getProductName());
            FkBurnSettingsBinding lastBinding = this.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = lastBinding;
            }
            resolvedBinding.hwVersion.setText(info.getHWVersion());
        }
    }

    // ---------- Click handlers (named functions) ----------

    public static final void onRefreshClicked(View v) {
        // Needs no fragment: it calls startPlayback on the current controller when one exists, and
        // the click is tracked in every case.
        ConnectedDevice controller = DeviceServerRegistry.INSTANCE.getCurrentController();
        if (controller != null) {
            controller.startPlayback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onWriteClicked(SerialBurnFragment this$0, View v) {
        // Checked before building a serial; writeBurnInfo checks again, since a confirm dialog can
        // be accepted after the device has gone.
        if (DeviceServerRegistry.INSTANCE.getCurrentController() == null) {
            ToastUtils.showToast(this$0, "请连接设备", 0, 2, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The serial is built again here rather than read from the preview, so its time digits are
        // those of the click.
        String serial = this$0.buildSerialNumber();
        Logger.INSTANCE.log("serialNumber:"+serial);
        // A serial already in writtenSerials needs confirmation: confirming burns that same
        // serial, cancelling writes nothing.
        if (this$0.writtenSerials.contains(serial)) {
            Context it = this$0.getContext();
            // Without a context (fragment detached) no dialog can be shown and nothing is written.
            if (it == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(it, false, 2, null);
            dialog.setMessage( "当前序列号已经被使用，是否确定要烧录?");
            dialog.setConfirmTextRes(R.string.confirm, false);
            dialog.setCancelTextRes(R.string.cancel, true);
            dialog.setOnConfirmListener(new BurnConfirmListener(this$0, serial));
            dialog.setOnCancelListener(new BurnCancelListener());
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this$0.writeBurnInfo(serial);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Switches the SKU edit panel between VISIBLE and GONE; a panel in any other state becomes
     * VISIBLE.
     */
    public static final void onToggleDeleteClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        if (burnBinding.editSkuLayout.getVisibility() == View.VISIBLE) {
            FkBurnSettingsBinding nextBinding = this$0.binding;
            if (nextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = nextBinding;
            }
            resolvedBinding.editSkuLayout.setVisibility(View.GONE);
        } else {
            FkBurnSettingsBinding lastBinding = this$0.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = lastBinding;
            }
            resolvedBinding.editSkuLayout.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onAddSkuClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        // Trimmed input passes when it has exactly 6 characters or starts with "EC"
        // (case-sensitive): "AB1234" and "EC12" pass, "AB12" fails; on the next load only
        // 6-character entries are read back from preferences.
        String field = StringsKt.trim(burnBinding.editTextSku.getText().toString()).toString();
        if (field.length() == 6 || StringsKt.startsWith(field, "EC", false)) {
            FragmentActivity it = this$0.getActivity();
            if (it == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(it, false, 2, null);
            dialog.setMessage( "确认添加？");
            dialog.setConfirmText( "确认", true);
            dialog.setCancelText( "取消", false);
            dialog.setOnConfirmListener(new AddSkuConfirmListener(this$0, field));
            dialog.setOnCancelListener(new AddSkuCancelListener());
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ToastUtils.showToast(this$0, "SKU 不合法", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onRemoveSkuClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        // Same acceptance rule as adding; DeleteSkuConfirmListener then removes only an entry that
        // equals the trimmed text exactly.
        String field = StringsKt.trim(burnBinding.editTextSku.getText().toString()).toString();
        if (field.length() == 6 || StringsKt.startsWith(field, "EC", false)) {
            FragmentActivity it = this$0.getActivity();
            if (it == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(it, false, 2, null);
            dialog.setMessage( "确认删除？");
            dialog.setConfirmText("确认", true);
            dialog.setCancelText( "取消", false);
            dialog.setOnConfirmListener(new DeleteSkuConfirmListener(this$0, field));
            dialog.setOnCancelListener(new DeleteSkuCancelListener());
            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ToastUtils.showToast(this$0, "SKU 不合法", 0, 2, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The picker gets its own copy of skuList with currentSku marked; only SkuSelectListener
     * changes the fragment's state.
     */
    public static final void onSkuPickClicked(SerialBurnFragment this$0, View v) {
        Context ctx = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");
        String current = this$0.currentSku;
        Iterable skus = (Iterable) this$0.skuList;
        Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(skus, 10));
        Iterator iterator = skus.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            String it = (String) item;
            mapped.add(it);
        }
        List options = CollectionsKt.toMutableList(mapped);
        SkuSelectListener selectListener = new SkuSelectListener(this$0);
        new ListPickerDialog(ctx, "Sku", current, options, selectListener).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Switches the change-number panel between VISIBLE and GONE, the same way the SKU edit panel
     * is toggled.
     */
    public static final void onToggleChangeNumberClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        if (burnBinding.changeNumberLayout.getVisibility() == View.VISIBLE) {
            FkBurnSettingsBinding nextBinding = this$0.binding;
            if (nextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = nextBinding;
            }
            resolvedBinding.changeNumberLayout.setVisibility(View.GONE);
        } else {
            FkBurnSettingsBinding lastBinding = this$0.binding;
            if (lastBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = lastBinding;
            }
            resolvedBinding.changeNumberLayout.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A new picker is shown on each click in the child fragment manager; the chosen date only
     * updates crateTime text, and year, month and day change only when onConfirmNumberClicked
     * reads it back.
     */
    public static final void onDatePickClicked(SerialBurnFragment this$0, View v) {
        DatePickerFragment dialog = new DatePickerFragment();
        dialog.setDateListener(new DateSelectListener(this$0));
        dialog.show(this$0.getChildFragmentManager(), "datePicker");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onDecrementClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        // The number field is parsed as an int; decrementing stops at 1, so 2 becomes 1 and 1
        // stays 1.
        String value = burnBinding.number.getText().toString();
        int n = Integer.parseInt(value);
        if (n > 1) {
            int n2 = n - 1;
            FkBurnSettingsBinding nextBinding = this$0.binding;
            if (nextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resolvedBinding = nextBinding;
            }
            resolvedBinding.number.setText(String.valueOf(n2));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final void onIncrementClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        String value = burnBinding.number.getText().toString();
        // There is no upper bound: 999 becomes 1000, after which the serial's sequence part has
        // four digits instead of three.
        int n = Integer.parseInt(value) + 1;
        FkBurnSettingsBinding nextBinding = this$0.binding;
        if (nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resolvedBinding = nextBinding;
        }
        resolvedBinding.number.setText(String.valueOf(n));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Commits the number and the date shown in the panel: the text "2024 - 03 - 07" splits on " -
     * " into three parts, giving 2024, 3 and 7; any other shape keeps the old date.
     * advanceSerialIfUsed is not called, so a used serial is only caught by the write click's
     * dialog.
     */
    public static final void onConfirmNumberClicked(SerialBurnFragment this$0, View v) {
        FkBurnSettingsBinding burnBinding = this$0.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        this$0.serialCounter = Integer.parseInt(burnBinding.number.getText().toString());
        FkBurnSettingsBinding nextBinding = this$0.binding;
        if (nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nextBinding = null;
        }
        String text = nextBinding.crateTime.getText().toString();
        List parts = StringsKt.split(text, new String[]{" - "}, false, 0);
        if (parts.size() == 3) {
            this$0.year = Integer.parseInt((String) parts.get(0));
            this$0.month = Integer.parseInt((String) parts.get(1));
            this$0.day = Integer.parseInt((String) parts.get(2));
        }
        this$0.refreshSerialViews();
        FkBurnSettingsBinding lastBinding = this$0.binding;
        if (lastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resolvedBinding = lastBinding;
        }
        LinearLayout changeNumberLayout = resolvedBinding.changeNumberLayout;
        Intrinsics.checkNotNullExpressionValue(changeNumberLayout, "changeNumberLayout");
        ViewUtils.hide(changeNumberLayout);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the device scan screen with scan type "FREE_GUITAR"; the connection result comes back
     * through onQuarolioDeviceConnectStateResult.
     */
    public static final void onScanClicked(SerialBurnFragment this$0, View v) {
        DeviceScanActivity.Companion companion = DeviceScanActivity.companion;
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        companion.newBuilder(requireContext).setScanType("FREE_GUITAR").launch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Run 500 ms after a write: calls startPlayback on the current controller, then after a
     * further 1000 ms calls refreshDevice; with no handler the reconnect step is skipped.
     */
    public static final void scheduleDeviceRefresh(final SerialBurnFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
        ConnectedDevice controller = deviceServerRegistry.getCurrentController();
        if (controller != null) {
            controller.startPlayback();

        }
        Handler handler = this$0.getWeakHandler();
        if (handler != null) {
            handler.postDelayed(() -> refreshDevice(), 1000L);
        }

    }

    /**
     * Reconnects only when the current controller is a QuarolioDeviceController that also
     * implements DeviceMessageSender. Any other controller is left alone.
     */
    public static final void refreshDevice() {
        DeviceServerRegistry deviceServerRegistry = DeviceServerRegistry.INSTANCE;
        ConnectedDevice controller = deviceServerRegistry.getCurrentController();
        if (controller instanceof QuarolioDeviceController) {
            ConnectedDevice connectedDevice = deviceServerRegistry.getCurrentController();
            // The cast gives null when the controller is not a DeviceMessageSender, and then
            // connect is not called.
            DeviceMessageSender deviceMessageSender = connectedDevice instanceof DeviceMessageSender ? (DeviceMessageSender) connectedDevice : null;
            if (deviceMessageSender != null) {
                deviceMessageSender.connect();
            }
        }
    }

    /**
     * Joins the list with ';' and cuts the trailing separator: ["EC7865", "EC7866"] is saved as
     * "EC7865;EC7866", the form onViewCreated splits again.
     */
    public final void saveSkuList() {
        StringBuffer sb = new StringBuffer();
        for (String sku : this.skuList) {
            sb.append(sku);
            sb.append(";");
        }
        AppPreferences.SharedPrefsHolder.getPrefs().putString("drum_skus", sb.substring(0, sb.length() - 1));
    }

    /**
     * Recurses once per used serial, raising serialCounter by one each time, and stops at the
     * first serial not in writtenSerials; each check builds a fresh serial, time digits included.
     */
    public final void advanceSerialIfUsed() {
        String serialNumber = buildSerialNumber();
        Logger.INSTANCE.log("");
        if (writtenSerials.contains(serialNumber)) {
            serialCounter++;
            advanceSerialIfUsed();
        }
    }

    /**
     * Concatenates the year's last digit, a two-digit month and day, 11 time digits and the
     * counter padded to at least 3 digits: 7 March 2024, millis 1700000000123 and counter 5 give
     * "4" + "03" + "07" + "17000000001" + "005".
     */
    public final String buildSerialNumber() {
        NumberFormat uf = NumberFormat.getNumberInstance();
        uf.setGroupingUsed(false);
        uf.setMinimumIntegerDigits(3);
        String sequence = uf.format(Integer.valueOf(serialCounter));
        StringBuffer keyBuilder = new StringBuffer();
        // substring(3) of a four-digit year keeps only its last digit: 2024 gives "4".
        String yy = String.valueOf(year).substring(3);
        Intrinsics.checkNotNullExpressionValue(yy, "substring(...)");
        keyBuilder.append(yy);
        if (month < 10) {
            keyBuilder.append("0");
        }
        keyBuilder.append(month);
        if (day < 10) {
            keyBuilder.append("0");
        }
        keyBuilder.append(day);
        // A current millisecond time has 13 digits; keeping the first 11 counts in 100 ms steps,
        // so two serials built within the same step share these digits.
        String ms = String.valueOf(System.currentTimeMillis()).substring(0, 11);
        Intrinsics.checkNotNullExpressionValue(ms, "substring(...)");
        keyBuilder.append(ms);
        keyBuilder.append(sequence);
        String key = keyBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        return key;
    }

    /**
     * Shows the date as "YYYY - MM - DD" with zero padding, for example 2024, 3, 7 as "2024 - 03 -
     * 07", the form onConfirmNumberClicked parses back; then the counter and a freshly built
     * serial.
     */
    public final void refreshSerialViews() {
        FkBurnSettingsBinding burnBinding = this.binding;
        FkBurnSettingsBinding resolvedBinding = null;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        TextView textView = burnBinding.crateTime;
        int yearValue = this.year;
        int monthValue = this.month;
        String monthPad = monthValue < 10 ? "0" : "";
        int dayValue = this.day;
        textView.setText(yearValue + " - " + monthPad + monthValue + " - " + (dayValue < 10 ? "0" : "") + dayValue);
        FkBurnSettingsBinding nextBinding = this.binding;
        if (nextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            nextBinding = null;
        }
        nextBinding.number.setText(String.valueOf(this.serialCounter));
        FkBurnSettingsBinding lastBinding = this.binding;
        if (lastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            resolvedBinding = lastBinding;
        }
        resolvedBinding.serialNumber.setText(buildSerialNumber());
    }

    /**
     * Sends the given serial with the current name, hardware version and SKU, marks it used, saves
     * all used serials, advances the counter and refreshes the preview, then schedules
     * scheduleDeviceRefresh 500 ms later.
     */
    public final void writeBurnInfo(String serialNumber) {
        ConnectedDevice controller = DeviceServerRegistry.INSTANCE.getCurrentController();
        if (controller == null) {
            ToastUtils.showToast(this, "请先连接", 0, 2, null);
            return;
        }
        FkBurnSettingsBinding burnBinding = this.binding;
        if (burnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            burnBinding = null;
        }
        Editable text = burnBinding.deviceName.getText();
        String productName;
        // Falls back to the string resource only when the field has no text object; an empty field
        // sends an empty name.
        if (text == null || (productName = text.toString()) == null) {
            productName = requireContext().getString(R.string.starfold_s1);
            Intrinsics.checkNotNullExpressionValue(productName, "getString(...)");
        }
        QuarolioBurnInfo quarolioBurnInfo = this.burnInfo;
        String hwVersion;
        // Uses the hardware version last reported by the device when there is one, otherwise
        // "V1.0.0"; the hwVersion field typed by the user is not read here.
        if (quarolioBurnInfo == null || (hwVersion = quarolioBurnInfo.getHWVersion()) == null) {
            hwVersion = "V1.0.0";
        }
        QuarolioBurnInfo info = new QuarolioBurnInfo(productName, hwVersion, this.currentSku, serialNumber);
        controller.sendBurnInfo(info);

        // The serial is recorded as used right after sending; nothing here waits for a reply from
        // the device.
        this.writtenSerials.add(serialNumber);
        StringBuffer sb = new StringBuffer();
        for (String serial : this.writtenSerials) {
            sb.append(serial);
            sb.append(";");
        }
        // The whole set is rewritten joined by ';', the same form onViewCreated loads and filters.
        AppPreferences.SharedPrefsHolder.getPrefs().putString("wrote_numbers", sb.substring(0, sb.length() - 1));
        // The new counter value is not checked against writtenSerials here; advanceSerialIfUsed
        // only runs when the page is created.
        this.serialCounter++;
        refreshSerialViews();
        Handler handler = weakHandler();
        SerialBurnFragment serialBurnFragment = this;
        handler.postDelayed(() -> scheduleDeviceRefresh(serialBurnFragment), 500L);
    }

    /** Keeps the product name within the device's 32-byte field (31 bytes and its end mark). */
    public static final class DeviceNameWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes characters from the end until the UTF-8 form fits: eleven 3-byte characters
            // take 33 bytes, so one is removed, leaving 30 bytes.
            while (s.length() > 0 && s.toString().getBytes(StandardCharsets.UTF_8).length > 31) {
                s.delete(s.length() - 1, s.length());
            }
        }
    }

    /** Burns a serial that was used before, once the user confirms. */
    public static final class BurnConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        /**
         * Both values are captured when the write button is clicked.
         */
        public final SerialBurnFragment fragment;
        public final String serial;

        public BurnConfirmListener(SerialBurnFragment fragment, String serial) {
            this.fragment = fragment;
            this.serial = serial;
        }

        @Override
        public void onClick(ConfirmDialog dialog) {
            dialog.dismiss();
            // The dialog is closed first, then the serial captured at click time is burnt, not a
            // newly built one.
            fragment.writeBurnInfo(serial);
        }
    }

    /** A cancelled dialog changes nothing. */
    public static final class BurnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    /** Adds the SKU to the list (once) and saves the list. */
    public static final class AddSkuConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        public final SerialBurnFragment fragment;
        public final String sku;

        public AddSkuConfirmListener(SerialBurnFragment fragment, String sku) {
            this.fragment = fragment;
            this.sku = sku;
        }

        @Override
        public void onClick(ConfirmDialog dialog) {
            dialog.dismiss();
            // A SKU already in the list is not added again, and preferences are saved only when
            // the list changed.
            if (!fragment.skuList.contains(sku)) {
                fragment.skuList.add(sku);
                fragment.saveSkuList();
            }
        }
    }

    /** A cancelled dialog changes nothing. */
    public static final class AddSkuCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    /** Removes the SKU from the list and saves it; the last SKU stays, as the page needs one. */
    public static final class DeleteSkuConfirmListener implements ConfirmDialog.ConfirmDialogListener {
        public final SerialBurnFragment fragment;
        public final String sku;

        public DeleteSkuConfirmListener(SerialBurnFragment fragment, String sku) {
            this.fragment = fragment;
            this.sku = sku;
        }

        @Override
        public void onClick(ConfirmDialog dialog) {
            dialog.dismiss();
            // remove returns false when the SKU is not in the list, so nothing is saved then; with
            // a single entry nothing is removed.
            if (fragment.skuList.size() > 1 && fragment.skuList.remove(sku)) {
                fragment.saveSkuList();
                // When the removed SKU was the current one, the first remaining SKU becomes
                // current and is shown.
                if (sku.equals(fragment.currentSku)) {
                    fragment.currentSku = fragment.skuList.get(0);
                    fragment.binding.sku.setText(fragment.currentSku);
                }
            }
        }
    }

    /** A cancelled dialog changes nothing. */
    public static final class DeleteSkuCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

    /** The picked SKU becomes the one that is burnt. */
    public static final class SkuSelectListener implements kotlin.jvm.functions.Function2<String, DialogInterface, kotlin.Unit> {
        public final SerialBurnFragment fragment;

        public SkuSelectListener(SerialBurnFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public kotlin.Unit invoke(String sku, DialogInterface dialog) {
            dialog.dismiss();
            // The picked SKU is not saved to preferences; it lasts until the page is created
            // again.
            fragment.currentSku = sku;
            fragment.binding.sku.setText(sku);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Shows the picked date in the "YYYY - MM - DD" form that onConfirmNumberClicked reads back;
     * the picker's months count from 0.
     */
    public static final class DateSelectListener implements DatePickerFragment.OnDateSelectedListener {
        public final SerialBurnFragment fragment;

        public DateSelectListener(SerialBurnFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateSelected(int year, int month, int day) {
            // Adds 1 to the picker's 0-based month; Locale.ROOT keeps ASCII digits for the later
            // parseInt. Picking 7 March 2024 (month 2) shows "2024 - 03 - 07".
            fragment.binding.crateTime.setText(String.format(java.util.Locale.ROOT, "%d - %02d - %02d", year, month + 1, day));
        }
    }
}
