/*
 * Callback type that receives a ChordDetailActivity through its single accept method.
 */
package app.chord.ui;

import com.garlavio.chord.pages.ChordDetailActivity;

public interface ChordDetailConsumer {
  void accept(ChordDetailActivity chordDetailActivity);
}
