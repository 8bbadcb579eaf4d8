/*
 * Callback interface that receives a SongLibraryFragment through its single method.
 */
package app.injection2;

public interface PageListener {
    void onPageSelected(SongLibraryFragment songLibraryFragment);
}
