/*
 * Shared no-argument factory returning a new ToolsFragment on every invoke; HomeFragment hands
 * INSTANCE to the tools bottom-bar menu item.
 */
package app.tools;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ToolsPageFactory extends Lambda<BasePageFragment> implements Function0<BasePageFragment> {
    public static final ToolsPageFactory INSTANCE = new ToolsPageFactory();

    public ToolsPageFactory() {
        super(0);
    }

    @Override
    public final BasePageFragment invoke() {
        return new ToolsFragment();
    }
}
