package handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.garlavio.user.pages.Hilt_PublishedXmlActivity;
import com.garlavio.user.pages.PublishedXmlActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.inject.PublishedXmlActivityInjector;

/**
 * Injects the activity once, when its context first becomes available (before onCreate).
 */
public final class PublishedXmlInjectListener implements OnContextAvailableListener {
    public final Hilt_PublishedXmlActivity activity;

    public PublishedXmlInjectListener(Hilt_PublishedXmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((PublishedXmlActivityInjector) activity.generatedComponent()).inject(UnsafeCasts.<PublishedXmlActivity>unsafeCast(activity));
        }
    }
}
