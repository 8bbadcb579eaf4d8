/*
 * Declares the callbacks a subclass must implement to receive parsed DED260 data: settings, kit
 * groups, effects, tones, MIDI settings, pad volumes and editors, kit info and EQ, and collect
 * lists. Unlike DeviceEventAdapter, which supplies empty defaults, every method here is abstract,
 * so a concrete subclass must implement all fifteen. None of them takes a sender argument, only
 * the parsed value.
 */
package app.ded260.bridge;

import com.garlavio.ded260.data.DED260AllSettings;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260CyneLixEditor;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260FilteredTones;
import com.garlavio.ded260.data.DED260JaltaRexEQ;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260SimpleInfo;

import device.transfer.DeviceParseCallback;

import java.util.List;

public abstract class DeviceSettingsListener implements DeviceParseCallback {

  public abstract void onAllSettings(DED260AllSettings all);

  public abstract void onJaltaRexGroup(DED260JaltaRexGroupDetail group);

  /**
   * The single list argument carries kit names, as its parameter name shows.
   */
  public abstract void onDeviceList(List jaltaRexNames);

  public abstract void onEffect(DED260Effect effect);

  public abstract void onFilteredTones(DED260FilteredTones info);

  public abstract void onSelectedTones(int drumPadsIndex, List<Integer> selectedTonesIndex);

  public abstract void onSimpleInfo(DED260SimpleInfo info);

  public abstract void onMidiSettings(DED260MIDISettings settings);

  /**
   * The first argument is the selected kit index and the list holds one volume per entry.
   */
  public abstract void onCyneLixVolumes(int selectedKitIndex, List<Integer> cyneLixVolList);

  public abstract void onDrumPadsEditor(List<DED260CyneLixEditor> list);

  public abstract void onCyneLixSelected(int cyneLixIndex);

  public abstract void onPadHitPose(int cyneLix, int hitPose);

  public abstract void onJaltaRexInfo(DED260JaltaRexInfo info);

  public abstract void onJaltaRexEQ(DED260JaltaRexEQ jaltaRexEQ);

  public abstract void onCollect(int drumPadsIndex, List<Integer> collectList);
}
