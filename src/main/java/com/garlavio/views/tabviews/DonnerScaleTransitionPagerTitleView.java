package com.garlavio.views.tabviews;

import android.content.Context;

/**
 * Tab title that shrinks to minScale as its page scrolls away and grows back to full size as its
 * page scrolls in.
 */
public class DonnerScaleTransitionPagerTitleView extends DonnerSimplePagerTitleView {
    public float minScale = 0.75f;

    public DonnerScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1.0f);
        setScaleY(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(this.minScale);
        setScaleY(this.minScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        float scale = this.minScale + (1.0f - this.minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        float scale = 1.0f + (this.minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
