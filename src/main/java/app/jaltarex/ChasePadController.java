/*
 * Binds one row, a pad chooser plus a chase switch, to a drum controller's settings. The
 * constructor reads the full pad list from PadLayout, either shows the switch or labels the row,
 * and wires a row click to a list dialog of pad names. PadPickerCallback writes the picked
 * position back into cyneLixIndex and reports it through whenOnCyneLixSelected. setChaseOn writes
 * the chase flag into the controller's simple info and mirrors it on the switch, and user toggles
 * of the switch go to whenOnChaseChanged. cyneLixIndex is the state shared by the picker, the
 * callback and refreshCyneLixName.
 */
package app.jaltarex;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.CyneLixItemBinding;
import app.ded260.bridge.DrumController;
import app.ext.ViewUtils;
import logging.Logger;
import app.ui.picker.ListDialog;

import com.garlavio.ded260.data.DED260SimpleInfo;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import drum.pad.config.PadLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChasePadController {
  public final CyneLixItemBinding binding;
  /**
   * Called with the chosen list position after each pick.
   */
  public final Function1 whenOnCyneLixSelected;
  /**
   * Called with the new state when the user toggles the chase switch.
   */
  public final Function1 whenOnChaseChanged;
  public int cyneLixIndex;
  /**
   * Pad numbers read once from PadLayout; both name lists are built from it in the same order, so
   * a name's position matches its pad's position here.
   */
  public final List padIndices;
  /**
   * When true, the switch is shown and setChaseOn may disable it; when false, the row gets the
   * chase label instead.
   */
  public final boolean chaseEnabled;
  /**
   * May be null, and then setChaseOn does nothing.
   */
  public DrumController server;

  public final Function1 getWhenOnCyneLixSelected() {
    return whenOnCyneLixSelected;
  }

  public final int getCyneLixIndex() {
    return cyneLixIndex;
  }

  public final void setCyneLixIndex(int i) {
    cyneLixIndex = i;
  }

  public static final void showPadPicker(Context context, List padNames, ChasePadController controller, View view) {
    String title = context.getString(R.string.pad);
    // Preselects the current pad by treating cyneLixIndex as a list position; an index outside the
    // list throws here.
    String current = (String) padNames.get(controller.cyneLixIndex);
    Iterable<Number> padIndices = (Iterable<Number>) controller.padIndices;
    // The initial capacity is the pad count when padIndices is a Collection, otherwise 10.
    Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(padIndices, 10));
    for (Number padIndex : padIndices) {
      int index = padIndex.intValue();
      names.add(PadLayout.INSTANCE.getPadName(context, index));
    }

    List pads = CollectionsKt.toMutableList(names);
    // The callback maps the picked name back to a position through padNames, the list the
    // constructor captured, not through pads.
    PadPickerCallback listener = new PadPickerCallback(controller, padNames);
    (new ListDialog(context, title, false, current, pads, listener, 0, 64, null)).show();
    // Records the row click with the auto-track helper after the dialog is shown.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public final void setChaseOn(boolean onOff, boolean enable) {
    DED260SimpleInfo simpleInfo;
    DrumController drumController = this.server;
    // With no controller or no simple info, the method returns before touching the switch, so its
    // state stays as it was.
    if (drumController == null) {
      return;
    }
    simpleInfo = drumController.getSimpleInfo();
    if (simpleInfo == null) {
      return;
    }
    simpleInfo.setChaseOnOff(onOff ? 1 : 0);
    if (this.chaseEnabled) {
      this.binding.chaseSwitch.switchView.setEnabled(false);
    }

    // The switch ends up disabled only when chaseEnabled is true and enable is false;
    // chaseEnabled=true with enable=false gives disabled, and any other pair gives enabled.
    boolean switchEnabled = false;
    if (!this.chaseEnabled || enable) {
      switchEnabled = true;
    }

    this.binding.chaseSwitch.switchView.setEnabled(switchEnabled);
    // Detaching the listener first keeps setChecked from reporting this programmatic change to
    // whenOnChaseChanged; the listener is attached again right after.
    this.binding.chaseSwitch.switchView.setOnCheckedChangeListener(null);
    this.binding.chaseSwitch.switchView.setChecked(onOff);
    this.binding.chaseSwitch.switchView.setOnCheckedChangeListener(
        (button, isOn) -> onChaseCheckedChanged(this, button, isOn));
  }

  public final void setChaseOn(boolean onOff) {
    setChaseOn(onOff, true);
  }

  /**
   * Default-argument bridge: bit 2 of mask marks enable as omitted, and it then becomes true;
   * marker is not read.
   */
  public static void setChaseOn$default(ChasePadController controller, boolean onOff, boolean enable, int mask, Object marker) {
    if ((mask & 2) != 0) {
      enable = true;
    }

    controller.setChaseOn(onOff, enable);
  }

  /**
   * The picker callback does not call this, so the shown name changes only when a caller runs it
   * after a pick.
   */
  public final void refreshCyneLixName() {
    TextView nameView = this.binding.cyneLixName;
    Context context = this.binding.getRoot().getContext();
    // Here cyneLixIndex is passed as a pad number, while the picker uses it as a list position;
    // both match only when pad numbers equal positions.
    String padName = PadLayout.INSTANCE.getPadName(context, this.cyneLixIndex);
    Logger.INSTANCE.log("setCyneLixName: " + padName);
    nameView.setText(padName);
  }

  public ChasePadController(Context context, DrumController server, int cyneLixIndex, boolean chaseEnabled, CyneLixItemBinding binding, Function1<? super Integer, Unit> whenOnCyneLixSelected, Function1<? super Boolean, Unit> whenOnChaseOnCheckedChanged) {
    this.server = server;
    this.cyneLixIndex = cyneLixIndex;
    this.chaseEnabled = chaseEnabled;
    this.binding = binding;
    this.whenOnCyneLixSelected = whenOnCyneLixSelected;
    this.whenOnChaseChanged = whenOnChaseOnCheckedChanged;
    this.padIndices = PadLayout.INSTANCE.getAllPads();
    // With chaseEnabled the switch is made visible; otherwise only the label text is set, and the
    // switch's visibility is left as the layout has it.
    if (chaseEnabled) {
      SwitchCompat switchView = this.binding.chaseSwitch.switchView;
      ViewUtils.show(switchView);
    } else {
      this.binding.chaseSwitch.label.setText(context.getString(R.string.chase));
    }

    Iterable<Number> pads = (Iterable<Number>) this.padIndices;
    Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pads, 10));
    for (Number pad : pads) {
      int index = pad.intValue();
      names.add(PadLayout.INSTANCE.getPadName(context, index));
    }

    List padNames = CollectionsKt.toMutableList(names);
    // padNames is built once here and is shared by every later click on the row.
    this.binding.cyneLixLayout.setOnClickListener(view -> showPadPicker(context, padNames, this, view));
  }

  /**
   * Forwards the user's toggle first, then records it with the auto-track helper.
   */
  public static final void onChaseCheckedChanged(ChasePadController controller, CompoundButton buttonView, boolean isOn) {
    controller.whenOnChaseChanged.invoke(isOn);
    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
  }
}
