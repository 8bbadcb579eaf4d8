/*
 * Keeps the collected kit list in a drum controller's simple info in step with collect and
 * uncollect actions, and offers a membership check and a reset confirmation dialog.
 * updateCollection adjusts the count and the sorted index list, clamps the current collection
 * position, then hands the list to the controller through setPadVolumes. isCollected reads the
 * same count and list from the DED260 server that DeviceServerRegistry returns. The class is
 * exposed as a single INSTANCE.
 */
package app.jaltarex;

import android.content.Context;

import app.device2.DeviceServerRegistry;
import app.ded260.bridge.DrumController;
import ui2.ConfirmDialog;

import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.TypeIntrinsics;

public final class JaltaRexCollections {
  public static final JaltaRexCollections INSTANCE = new JaltaRexCollections();

  public final void updateCollection(
      DrumController server, DED260JaltaRexInfo jaltaRexInfo, boolean isCollect
  ) {
    // When there is no simple info, nothing changes and nothing is sent.
    DED260SimpleInfo info = server.getSimpleInfo();
    if (info == null) {
      return;
    }
    if (isCollect) {
      // The count is raised before the search, so the loop bound already includes the new slot,
      // and the size check ends the loop at the end of the list.
      info.setCollectJaltaRexCount(info.getCollectJaltaRexCount() + 1);
      if (info.getCollectJaltaRexList() == null) {
        info.setCollectJaltaRexList(new ArrayList<>());
      }
      // Find the position that keeps the collected indices sorted.
      int index;
      // The loop stops at the first entry greater than the new index; for example, [2, 5, 9] with
      // 6 stops at position 2 and gives [2, 5, 6, 9], and an equal value goes after its existing
      // match.
      for (index = 0; index < info.getCollectJaltaRexCount(); index++) {
        List<Integer> list = info.getCollectJaltaRexList();
        if (list != null && index >= list.size()) {
          break;
        }
        if ((list != null ? list.get(index) : 0) > jaltaRexInfo.getJaltaRexIndex()) {
          break;
        }
      }
      List<Integer> list = info.getCollectJaltaRexList();
      if (list != null) {
        // Insertion, like the removal below, happens only when the list is mutable in Kotlin's
        // sense.
        if (TypeIntrinsics.isMutableList(list)) {
          list.add(index, jaltaRexInfo.getJaltaRexIndex());
        }
      }
    } else {
      info.setCollectJaltaRexCount(info.getCollectJaltaRexCount() - 1);
      List<Integer> list = info.getCollectJaltaRexList();
      if (list != null) {
        if (TypeIntrinsics.isMutableList(list)) {
          // Integer.valueOf makes this a removal by value, the first matching entry, not by
          // position.
          list.remove(Integer.valueOf(jaltaRexInfo.getJaltaRexIndex()));
        }
      }
    }
    List<Integer> jaltaRexList = info.getCollectJaltaRexList();
    if (jaltaRexList != null) {
      // A selected position that no longer exists after removal moves to the last kit left (-1
      // when none is left), which the set list page then shows.
      if (info.getCurrentCollectionIndex() >= jaltaRexList.size()) {
        info.setCurrentCollectionIndex(jaltaRexList.size() - 1);
      }
      // The updated list goes to the controller after every change, including when it becomes
      // empty.
      server.setPadVolumes(jaltaRexList);
    }
  }

  public final boolean isCollected(DED260JaltaRexInfo jaltaRex) {
    DrumController drumController = DeviceServerRegistry.INSTANCE.findDed260Server();
    if (drumController != null) {
      DED260SimpleInfo info = drumController.getSimpleInfo();
      if (info != null) {
        int i = 0;
        // Scans only the first count entries; it returns false when no server or no simple info is
        // found.
        while (i < info.getCollectJaltaRexCount()) {
          List<Integer> collectJaltaRexList = info.getCollectJaltaRexList();
          if (collectJaltaRexList != null && collectJaltaRexList.get(i) == jaltaRex.getJaltaRexIndex()) {
            return true;
          }
          i++;
        }
      }
    }
    return false;
  }

  /**
   * Confirm closes the dialog and then runs onConfirmCallback, while cancel only closes it.
   */
  public final void showResetDialog(Context context, Function0 onConfirmCallback) {
    ConfirmDialog dialog = new ConfirmDialog(context, false, 2, null);
    dialog.setTitleRes(R.string.drum_kit_restore);
    dialog.setMessageRes(R.string.reset_drum_kit_tips);
    dialog.setConfirmButton(R.string.ok, true);
    dialog.setCancelButton(R.string.cancel, false);
    dialog.setConfirmListener(new ResetConfirmListener(onConfirmCallback));
    dialog.setCancelListener(new ResetCancelListener());
    dialog.show();
  }
}
