/*
 * Receives the result of a vivo push registration-id query. On success it logs the id and saves it
 * through PushTokenStore under the "VIVO" key; a failure is ignored.
 */
package app.push.vivo;

import android.content.Context;
import android.util.Log;

import app.push.PushTokenStore;

import com.vivo.push.listener.IPushQueryActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class RegIdCallback implements IPushQueryActionListener {
    public final Context context;

    public RegIdCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFail(Integer code) {
    }

    @Override
    public void onSuccess(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Log.d("VIVOPushHelper", " regId= " + s);
        // The context given to the constructor is passed through to the store.
        PushTokenStore.instance.saveToken(this.context, "VIVO", s);
    }


}
