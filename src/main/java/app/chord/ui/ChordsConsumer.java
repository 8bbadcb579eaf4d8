/*
 * Callback type that receives a ChordsActivity through its single accept method.
 */
package app.chord.ui;

import com.garlavio.chord.pages.ChordsActivity;

public interface ChordsConsumer {
  void accept(ChordsActivity chordsActivity);
}
