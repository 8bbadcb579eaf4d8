package app.ded260.bridge;

import app.transport.DeviceMessageSender;

import com.garlavio.ded260.data.DED260AllSettings;
import com.garlavio.ded260.data.DED260JaltaRexEQ;
import com.garlavio.ded260.data.DED260JaltaRexGroupDetail;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.ded260.data.DED260Effect;
import com.garlavio.ded260.data.DED260FilteredTones;
import com.garlavio.ded260.data.DED260MIDISettings;
import com.garlavio.ded260.data.DED260SimpleInfo;

import device.transfer.TransferEventDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide dispatcher that fans device events out to the registered DeviceEventAdapter listeners
 * in the order they were registered.
 */
public final class DeviceEventHub extends TransferEventDispatcher {

  public static DeviceEventHub instance;

  public static final Companion Companion = new Companion(null);

  /**
   * Copy-on-write list so listeners can be added from other threads; the loops below iterate a
   * snapshot, so changing the list during a notify takes effect from the next one.
   */
  public final List listeners;

  /**
   * Calls onJaltaRexGroup on every listener.
   *
   * @param server the server
   * @param detail the detail
   */
  public final void notifyJaltaRexGroup(DeviceMessageSender server,
      DED260JaltaRexGroupDetail detail) {
    Intrinsics.checkNotNullParameter(server, "server");
    // The detail may be null; it is passed on unchecked.
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onJaltaRexGroup(server, detail);
    }
  }

  /**
   * Calls onCyneLixVolumes on every listener.
   *
   * @param server         the server
   * @param midiCode       the midi code
   * @param cyneLixVolList the drum pad vol list
   */
  public final void notifyCyneLixVolumes(DeviceMessageSender server, int midiCode,
      List cyneLixVolList) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(cyneLixVolList, "cyneLixVolList");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onCyneLixVolumes(server, midiCode, cyneLixVolList);
    }
  }

  /**
   * Calls onCollected on every listener.
   *
   * @param server the server
   * @param padIds the pad ids
   */
  public final void notifyCollected(DeviceMessageSender server, List padIds) {
    Intrinsics.checkNotNullParameter(server, "server");
    // padIds may be null here; only the server is checked.
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onCollected(server, padIds);
    }
  }

  /**
   * Calls onPresetIndex on every listener.
   *
   * @param server      the server
   * @param jaltaRexName the drum kit name
   */
  public final void notifyPresetIndex(DeviceMessageSender server, int jaltaRexName) {
    // The value is passed on as an int index, whatever its parameter name says.
    Intrinsics.checkNotNullParameter(server, "server");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onPresetIndex(server, jaltaRexName);
    }
  }

  @Override
  public List getListeners() {
    return this.listeners;
  }

  /**
   * Calls onAckResult on every listener.
   *
   * @param server the server
   * @param fileType the file type
   * @param code the code
   */
  @Override
  public void notifyAckResult(DeviceMessageSender server,
      int fileType, byte code) {
    Intrinsics.checkNotNullParameter(server, "server");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onAckResult(server, fileType, code);
    }
  }

  /**
   * Calls onAllSettings on every listener.
   *
   * @param server the server
   * @param all the all
   */
  public final void notifyAllSettings(DeviceMessageSender server, DED260AllSettings all) {
    Intrinsics.checkNotNullParameter(server, "server");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onAllSettings(server, all);
    }
  }

  /**
   * Calls onCollectList on every listener.
   *
   * @param server      the server
   * @param index       the index
   * @param collectList the collect list
   */
  public final void notifyCollectList(DeviceMessageSender server, int index,
      List collectList) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(collectList, "collectList");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onCollectList(server, index, collectList);
    }
  }

  /**
   * Calls onIndexPair on every listener.
   *
   * @param server         the server
   * @param index          the index
   * @param currentBankNum the current bank num
   */
  public final void notifyIndexPair(DeviceMessageSender server, int index, int currentBankNum) {
    Intrinsics.checkNotNullParameter(server, "server");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onIndexPair(server, index, currentBankNum);
    }
  }

  /**
   * Calls onJaltaRexEq on every listener.
   *
   * @param server     the server
   * @param jaltaRexEQ the drum kit eq
   */
  public final void notifyJaltaRexEq(DeviceMessageSender server, DED260JaltaRexEQ jaltaRexEQ) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(jaltaRexEQ, "jaltaRexEQ");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onJaltaRexEq(server, jaltaRexEQ);
    }
  }

  /**
   * Calls onJaltaRexInfo on every listener.
   *
   * @param server the server
   * @param info   the info
   */
  public final void notifyJaltaRexInfo(DeviceMessageSender server, DED260JaltaRexInfo info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onJaltaRexInfo(server, info);
    }
  }

  /**
   * Calls onSelectedTones on every listener.
   *
   * @param server             the server
   * @param type               the type
   * @param selectedTonesIndex the selected tones index
   */
  public final void notifySelectedTones(DeviceMessageSender server, int type,
      List selectedTonesIndex) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(selectedTonesIndex, "selectedTonesIndex");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onSelectedTones(server, type, selectedTonesIndex);
    }
  }

  /**
   * Calls onDeviceList on every listener.
   *
   * @param server the server
   * @param list   the list
   */
  public final void notifyDeviceList(DeviceMessageSender server, List list) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(list, "list");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onDeviceList(server, list);
    }
  }

  /**
   * Calls onEffect on every listener.
   *
   * @param server the server
   * @param effect the effect
   */
  public final void notifyEffect(DeviceMessageSender server, DED260Effect effect) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(effect, "effect");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onEffect(server, effect);
    }
  }

  /**
   * Calls onFilteredTones on every listener.
   *
   * @param server the server
   * @param info   the info
   */
  public final void notifyFilteredTones(DeviceMessageSender server,
      DED260FilteredTones info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onFilteredTones(server, info);
    }
  }

  /**
   * Calls onSimpleInfo on every listener.
   *
   * @param server the server
   * @param info   the info
   */
  public final void notifySimpleInfo(DeviceMessageSender server, DED260SimpleInfo info) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(info, "info");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onSimpleInfo(server, info);
    }
  }

  /**
   * Calls onMidiSettings on every listener.
   *
   * @param server   the server
   * @param settings the settings
   */
  public final void notifyMidiSettings(DeviceMessageSender server,
      DED260MIDISettings settings) {
    Intrinsics.checkNotNullParameter(server, "server");
    Intrinsics.checkNotNullParameter(settings, "settings");
    for (DeviceEventAdapter deviceEventAdapter : (List<DeviceEventAdapter>) getListeners()) {
      deviceEventAdapter.onMidiSettings(server, settings);
    }
  }

  /**
   * Overwriting the instance replaces the shared hub and drops every listener registered on the
   * old one.
   */
  public static final void setInstance(DeviceEventHub deviceEventHub) {
    instance = deviceEventHub;
  }

  public static final DeviceEventHub getInstance() {
    return instance;
  }

  public DeviceEventHub() {
    this.listeners = new CopyOnWriteArrayList<>();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Not synchronized on its own; only the synchronized getInstance below keeps concurrent first
     * calls from creating two hubs.
     */
    public final DeviceEventHub getOrCreateInstance() {
      if (DeviceEventHub.getInstance() == null) {
        DeviceEventHub.setInstance(new DeviceEventHub());
      }
      return DeviceEventHub.getInstance();
    }

    public final synchronized DeviceEventHub getInstance() {
      DeviceEventHub orCreateInstance;
      orCreateInstance = getOrCreateInstance();
      // Never null once getOrCreateInstance has run; the check only states that.
      Intrinsics.checkNotNull(orCreateInstance);
      return orCreateInstance;
    }
  }
}
