/*
 * Defers a window-insets request until a view is attached, then unregisters itself so the request
 * fires only once.
 */
package com.garlavio.base.page;

import android.view.View;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View attachedView;
    
    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself first keeps later reattachments from requesting insets again.
        attachedView.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }
    
    @Override
    public void onViewDetachedFromWindow(View view) {
    }
    
    public InsetsAttachListener(View attachedView) {
        this.attachedView = attachedView;
    }
}
