/*
 * Single-method hook that receives a G1SheetRankingActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1SheetRankingActivity;

public interface SheetRankingCallback {
    void handleSheetRanking(G1SheetRankingActivity activity);
}
