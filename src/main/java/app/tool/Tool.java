/*
 * Immutable value holding a tool's name and icon as ints and a click listener, with equals,
 * hashCode and toString that cover all three fields.
 */
package app.tool;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Tool {
    public final int icon;
    /**
     * Has no getter and may be null; hashCode and equals both handle null.
     */
    public final Function1 clickListener;
    public final int name;

    public final int getName() {
        return this.name;
    }

    public final int getIcon() {
        return this.icon;
    }

    public Tool(int name, int icon, Function1 clickListener) {
        this.name = name;
        this.icon = icon;
        this.clickListener = clickListener;
    }

    public String toString() {
        return "Tool(name=" + this.name + ", icon=" + this.icon + ", clickListener=" + this.clickListener + ')';
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31: name 1, icon 2 and a null listener give (1 × 31
        // + 2) × 31 + 0 = 1023.
        return (((Integer.hashCode(this.name) * 31) + Integer.hashCode(this.icon)) * 31) + (this.clickListener == null ? 0 : this.clickListener.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tool)) {
            return false;
        }
        Tool tool = (Tool) obj;
        if (this.name != tool.name) {
            return false;
        }
        if (this.icon != tool.icon) {
            return false;
        }
        // Listeners are compared with their own equals, so two tools with the same ints but
        // different listener instances are usually unequal.
        return Intrinsics.areEqual(this.clickListener, tool.clickListener);
    }
}
