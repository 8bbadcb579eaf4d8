/*
 * Glide setup hook with an empty context-update callback, reporting itself enabled by default.
 */
package app.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseContextHandler extends ContextHandler {

    public void onContextUpdate(Context context, GlideBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }

}
