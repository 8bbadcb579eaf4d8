package model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One row of the help center: a tag naming the row, its title and optional subtitle text, the
 * icon and optional badge drawables (0 for none), and the action run when the row is tapped.
 */
public final class HelpItem {
    private final String tag;
    private final int title;
    private final int subtitleRes;
    private final int iconRes;
    private final int badgeRes;
    private final Function0<Unit> action;

    public HelpItem(String tag, int title, int subtitleRes, int iconRes, int badgeRes, Function0<Unit> action) {
        this.tag = tag;
        this.title = title;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
        this.badgeRes = badgeRes;
        this.action = action;
    }

    public String getTag() {
        return tag;
    }

    public int getTitle() {
        return title;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBadgeRes() {
        return badgeRes;
    }

    public Function0<Unit> getAction() {
        return action;
    }
}
