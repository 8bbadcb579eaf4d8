// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack):
// a small working replacement of the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it is told of the pager's scrolling and selection. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
