/*
 * Renames the device's Bluetooth broadcast name through the native layer when it is invoked as a
 * one-argument Kotlin function with the new name. The name is encoded as UTF-8. A single zero byte
 * is appended only when the encoding is shorter than 8 bytes. The bytes then go to
 * RanUtils.setBtBroadcastName together with the connection id. A zero result updates the stored
 * name on the connection and in the fragment. Any other result leaves both unchanged and shows the
 * update error toast.
 */
package app.guitar.control;

import androidx.fragment.app.Fragment;

import com.garlavio.doriff.R;
import com.garlavio.smartguitar.bluetooth.BleCentralConnection;
import com.quarolio.nativelib.RanUtils;

import app.ext.ToastUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Broadcast name dialog setter.

public final class BroadcastNameSetter extends Lambda implements Function1 {
    public final /* synthetic */ BleCentralConnection connection;
    public final /* synthetic */ SmartGuitarControlFragment fragment;

    public BroadcastNameSetter(BleCentralConnection bleCentralConnection, SmartGuitarControlFragment smartGuitarControlFragment) {
        super(1);
        this.connection = bleCentralConnection;
        this.fragment = smartGuitarControlFragment;
    }

    @Override
    public Object invoke(Object obj) {
        applyBroadcastName((String) obj);
        return Unit.INSTANCE;
    }

    public final void applyBroadcastName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        long connectionId = this.connection.getConnectionId();
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        List list = ArraysKt.toMutableList(bytes);
        // Example: "Amp" encodes to 3 bytes and is sent as 4 bytes ending in 0, while "MyGuitar1"
        // encodes to 9 bytes and is sent unchanged.
        if (list.size() < 8) {
            list.add((byte) 0);
        }
        // Local state changes only after the native call returns 0, so a failed write leaves the
        // shown name as it was.
        if (RanUtils.setBtBroadcastName(connectionId, CollectionsKt.toByteArray((Collection) list)) == 0) {
            this.connection.setDeviceName(str);
            SmartGuitarControlFragment.callSetDeviceName(this.fragment, str);
            return;
        }
        Fragment fragment = this.fragment;
        String string = fragment.getString(R.string.update_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils.showToast(fragment, string, 0, 2, null);
    }
}
