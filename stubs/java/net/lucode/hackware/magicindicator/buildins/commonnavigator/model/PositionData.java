// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator: its bounds and the bounds of its text. */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
