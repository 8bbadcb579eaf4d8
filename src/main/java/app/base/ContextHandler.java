/*
 * Base hook that receives a context, Glide and its registry, doing nothing by default.
 */
package app.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ContextHandler {

    public void onContextEvent(Context context, Glide glide, Registry registry) {
    }

}
