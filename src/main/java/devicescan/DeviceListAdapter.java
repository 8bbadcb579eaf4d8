/*
 * Backs a RecyclerView of scanned devices, each row bound by a DeviceViewHolder that gets the
 * click callback and light-mode flag. updateDevices replaces the whole list and clearDevices
 * empties it, each followed by a full refresh. The other update methods patch existing rows in
 * place and refresh only the rows they touch. updateDeviceInfo and updateSku find the row by
 * Bluetooth address, while updateDeviceInfoList finds it by SKU.
 */
package devicescan;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.SmartDeviceInfo;
import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {

    public final Function1<? super QuarolioDevice, Unit> onItemClick;
    public final boolean lightMode;

    /**
     * The adapter's own list; updateDevices copies results into it rather than keeping the
     * caller's list.
     */
    public List<QuarolioDevice> devices;

    public DeviceListAdapter(Function1<? super QuarolioDevice, Unit> whenItemClicked, boolean lightMode) {
        this.onItemClick = whenItemClicked;
        this.lightMode = lightMode;
        devices = new ArrayList<>();
    }

    public void clearDevices() {
        devices.clear();
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(DeviceViewHolder holder, int position) {
        // getOrNull returns null for a position outside the list, so such a row is left as it was
        // last bound.
        QuarolioDevice device = CollectionsKt.getOrNull(devices, position);
        if (device != null) {
            holder.bindDevice(device);
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_smart_guitar_scanned_device_item, parent, false);
        return new DeviceViewHolder(view, this.onItemClick, this.lightMode);
    }

    /**
     * A null argument does nothing. Addresses are compared with null-safe equality, so a row with
     * no BluetoothDevice matches an argument that also has none.
     */
    public void updateDeviceInfo(QuarolioDevice device) {
        if (device != null) {
            int size = this.devices.size();
            for (int i = 0; i < size; i++) {
                BluetoothDevice device2 = this.devices.get(i).getDevice();
                if (Intrinsics.areEqual(device2 != null ? device2.getAddress() : null, device.getDevice() != null ? device.getDevice().getAddress() : null)) {
                    this.devices.get(i).setDeviceInfo(device.getDeviceInfo());
                    notifyItemChanged(i);
                    // Only the first row with a matching address is updated.
                    return;
                }
            }
        }
    }

    /**
     * Each row takes the first entry in list whose SKU equals its own. Rows with no match keep
     * their current info and are not refreshed. The list is scanned once per row, so the work
     * grows with rows times entries.
     */
    public void updateDeviceInfoList(List<SmartDeviceInfo> list) {
        for (QuarolioDevice quarolioDevice : this.devices) {
            Object match;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (Intrinsics.areEqual(((SmartDeviceInfo) match).getSku(), quarolioDevice.getSku())) {
                    break;
                }
            }
            SmartDeviceInfo deviceInfo = (SmartDeviceInfo) match;
            if (deviceInfo != null) {
                quarolioDevice.setDeviceInfo(deviceInfo);
                // The row's position is looked up again with indexOf, because the enhanced for
                // loop gives no index.
                notifyItemChanged(this.devices.indexOf(quarolioDevice));
            }
        }
    }

    /**
     * Nothing happens unless the pair's first value is non-empty. The row is chosen by comparing
     * the first value against the device's Bluetooth address, and the second value is written as
     * its SKU.
     */
    public void updateSku(Pair<String, String> pair) {
        if (!TextUtils.isEmpty(pair != null ? pair.getFirst() : null)) {
            int size = this.devices.size();
            for (int i = 0; i < size; i++) {
                BluetoothDevice device2 = this.devices.get(i).getDevice();
                if (Intrinsics.areEqual(pair.getFirst(), device2 != null ? device2.getAddress() : null)) {
                    this.devices.get(i).setSku(pair.getSecond());
                    notifyItemChanged(i);
                    // Stops after the first row whose address matches.
                    return;
                }
            }
        }
    }

    public void updateDevices(List<QuarolioDevice> results) {
        this.devices.clear();
        this.devices.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }
}
