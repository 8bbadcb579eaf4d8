/*
 * Returns a Glide RequestManager for a view; Glide ties that manager to the lifecycle of the
 * fragment or activity hosting the view, so its loads follow that host.
 */
package dimen;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class GlideHelper {
    public static final GlideHelper INSTANCE = new GlideHelper();

    public final RequestManager requestManager(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager requestManager = Glide.with(view);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(...)");
        return requestManager;
    }
}
