/*
 * Drives an ActionItemBinding as a simple message panel. The constructor makes the root background
 * transparent and hides the title, content and action button, and each text setter shows its view
 * as it fills it. Nothing here shows the action button again. setVisible toggles only the root and
 * leaves each child's visibility as it was set.
 */
package app.config;

import android.view.View;
import android.widget.TextView;

import app.binding.ActionItemBinding;
import app.ext.ViewUtils;

import com.garlavio.ui.views.YYButton;

import kotlin.jvm.internal.Intrinsics;

public final class MessageView {
    public final ActionItemBinding binding;

    public MessageView(ActionItemBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Color 0 is fully transparent ARGB.
        binding.getRoot().setBackgroundColor(0);
        TextView title = binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        ViewUtils.hide(title);
        TextView content = binding.content;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        ViewUtils.hide(content);
        YYButton action = binding.action;
        Intrinsics.checkNotNullExpressionValue(action, "action");
        ViewUtils.hide(action);
    }

    public final void setContentRes(int resId) {
        // The string is resolved through the root view's context, so resId must name a string
        // resource there.
        setContent(this.binding.getRoot().getContext().getString(resId));
    }

    public final void setContent(String text) {
        TextView content = this.binding.content;
        Intrinsics.checkNotNullExpressionValue(content, "content");
        ViewUtils.show(content);
        // The view is shown before its text is set, so even a null or empty text leaves it
        // visible.
        this.binding.content.setText(text);
    }

    public final void setTitleRes(int resId) {
        setTitle(this.binding.getRoot().getContext().getString(resId));
    }

    public final void setTitle(String text) {
        TextView title = this.binding.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        ViewUtils.show(title);
        this.binding.title.setText(text);
    }

    public final void setVisible(boolean visible) {
        if (visible) {
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.show(root);
        } else {
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtils.hide(root);
        }
    }
}
