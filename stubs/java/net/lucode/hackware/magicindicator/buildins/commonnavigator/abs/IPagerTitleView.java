// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title: told when it becomes selected or not, and how far a scroll has moved to or from it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
