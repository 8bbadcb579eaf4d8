/*
 * Gives typed access to the 38 child views of the medo command test layout, whose root is a
 * LinearLayout. 31 of the children are Buttons, and the rest are image views and text views that
 * show device details. inflate builds the layout and passes its root to bind. bind looks up every
 * child in a fixed order and returns the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MedoCommandTestBinding implements ViewBinding {
  /**
   * Set by bind from the passed root cast to LinearLayout; getRoot returns it with that type.
   */
  public final LinearLayout rootView;

  public final Button bleTest;

  public final Button btInfo;

  public final Button btName;

  /**
   * connectState and devicePowerStateIcon are AppCompatImageViews, while deviceImageView is a
   * plain ImageView; bind casts each one to exactly its declared type.
   */
  public final AppCompatImageView connectState;

  public final ImageView deviceImageView;

  public final TextView deviceNameView;

  public final TextView devicePower;

  public final AppCompatImageView devicePowerStateIcon;

  public final Button getDevFile;

  /**
   * getDevFileTime and getDevFileTime2 are TextViews, unlike getDevFile and getDevSongFile next to
   * them, which are Buttons.
   */
  public final TextView getDevFileTime;

  public final TextView getDevFileTime2;

  public final Button getDevSongFile;

  public final Button getDevSongFile2;

  public final Button loadPresetByUuid;

  public final Button loadSongByUuid;

  public final Button ota;

  public final Button presetDrum;

  public final Button presetReqList;

  public final Button presetSynth;

  public final Button recordTrack;

  public final Button reqTrackPara;

  public final Button requestChipId;

  public final Button requestDeviceInfo;

  public final Button requestDeviceModelName;

  public final Button requestDeviceType;

  public final Button requestMode;

  public final Button requestSendLength;

  public final Button sampleParaSet;

  public final Button sendFile;

  public final Button sendFile2;

  public final Button setMode;

  public final Button songCreate;

  public final Button songParaSet;

  public final Button trackParaSet;

  public final Button trackPlayTimeSet;

  public final Button trackReqNowPreset;

  public final Button upgrade;

  public final Button upgradeFile;

  /**
   * Takes the root plus the 38 views in field order and only stores them. Because 31 parameters
   * share the Button type, two Button arguments given in swapped order still compile and bind each
   * field to the other view.
   */
  public MedoCommandTestBinding(LinearLayout rootView, Button bleTest,
      Button btInfo, Button btName, AppCompatImageView connectState,
      ImageView deviceImageView, TextView deviceNameView,
      TextView devicePower, AppCompatImageView devicePowerStateIcon,
      Button getDevFile, TextView getDevFileTime, TextView getDevFileTime2,
      Button getDevSongFile, Button getDevSongFile2,
      Button loadPresetByUuid, Button loadSongByUuid, Button ota,
      Button presetDrum, Button presetReqList, Button presetSynth,
      Button recordTrack, Button reqTrackPara, Button requestChipId,
      Button requestDeviceInfo, Button requestDeviceModelName,
      Button requestDeviceType, Button requestMode,
      Button requestSendLength, Button sampleParaSet, Button sendFile,
      Button sendFile2, Button setMode, Button songCreate,
      Button songParaSet, Button trackParaSet,
      Button trackPlayTimeSet, Button trackReqNowPreset, Button upgrade,
      Button upgradeFile) {
    this.rootView = rootView;
    this.bleTest = bleTest;
    this.btInfo = btInfo;
    this.btName = btName;
    this.connectState = connectState;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.devicePower = devicePower;
    this.devicePowerStateIcon = devicePowerStateIcon;
    this.getDevFile = getDevFile;
    this.getDevFileTime = getDevFileTime;
    this.getDevFileTime2 = getDevFileTime2;
    this.getDevSongFile = getDevSongFile;
    this.getDevSongFile2 = getDevSongFile2;
    this.loadPresetByUuid = loadPresetByUuid;
    this.loadSongByUuid = loadSongByUuid;
    this.ota = ota;
    this.presetDrum = presetDrum;
    this.presetReqList = presetReqList;
    this.presetSynth = presetSynth;
    this.recordTrack = recordTrack;
    this.reqTrackPara = reqTrackPara;
    this.requestChipId = requestChipId;
    this.requestDeviceInfo = requestDeviceInfo;
    this.requestDeviceModelName = requestDeviceModelName;
    this.requestDeviceType = requestDeviceType;
    this.requestMode = requestMode;
    this.requestSendLength = requestSendLength;
    this.sampleParaSet = sampleParaSet;
    this.sendFile = sendFile;
    this.sendFile2 = sendFile2;
    this.setMode = setMode;
    this.songCreate = songCreate;
    this.songParaSet = songParaSet;
    this.trackParaSet = trackParaSet;
    this.trackPlayTimeSet = trackPlayTimeSet;
    this.trackReqNowPreset = trackReqNowPreset;
    this.upgrade = upgrade;
    this.upgradeFile = upgradeFile;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MedoCommandTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attaching happens through
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_medo_command_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MedoCommandTestBinding bind(View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is set before each one so the message names the
      // view not found. For example, if ble_test is found but bt_info is missing, the message ends
      // in ":id/bt_info" and the other 36 lookups never run.
      id = R.id.ble_test;
      Button bleTest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bleTest == null) {
        break missingId;
      }

      id = R.id.bt_info;
      Button btInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.bt_name;
      Button btName = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.connect_state;
      // The cast throws ClassCastException if the view under connect_state is not an
      // AppCompatImageView.
      AppCompatImageView connectState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      id = R.id.device_image_view;
      ImageView deviceImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_name_view;
      TextView deviceNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.device_power;
      TextView devicePower = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (devicePower == null) {
        break missingId;
      }

      id = R.id.device_power_state_icon;
      AppCompatImageView devicePowerStateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (devicePowerStateIcon == null) {
        break missingId;
      }

      // The ids in this method mix naming styles, such as getDevFile beside load_preset_by_uuid.
      // Each R.id field is generated from an id declared in a layout resource, so renaming one in
      // the layout means renaming it here too.
      id = R.id.getDevFile;
      Button getDevFile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getDevFile == null) {
        break missingId;
      }

      id = R.id.getDevFileTime;
      // This lookup and the next one cast to TextView, so the layout must declare these two ids as
      // text views and not as buttons.
      TextView getDevFileTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getDevFileTime == null) {
        break missingId;
      }

      id = R.id.getDevFileTime2;
      TextView getDevFileTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getDevFileTime2 == null) {
        break missingId;
      }

      id = R.id.getDevSongFile;
      Button getDevSongFile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getDevSongFile == null) {
        break missingId;
      }

      id = R.id.getDevSongFile2;
      Button getDevSongFile2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getDevSongFile2 == null) {
        break missingId;
      }

      id = R.id.load_preset_by_uuid;
      Button loadPresetByUuid = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadPresetByUuid == null) {
        break missingId;
      }

      id = R.id.load_song_by_uuid;
      Button loadSongByUuid = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadSongByUuid == null) {
        break missingId;
      }

      // Every remaining lookup casts to Button; a view of another class under one of these ids
      // throws ClassCastException before the binding is built.
      id = R.id.ota;
      Button ota = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ota == null) {
        break missingId;
      }

      id = R.id.preset_drum;
      Button presetDrum = (Button) ViewBindings.findChildViewById(rootView, id);
      if (presetDrum == null) {
        break missingId;
      }

      id = R.id.presetReqList;
      Button presetReqList = (Button) ViewBindings.findChildViewById(rootView, id);
      if (presetReqList == null) {
        break missingId;
      }

      id = R.id.preset_synth;
      Button presetSynth = (Button) ViewBindings.findChildViewById(rootView, id);
      if (presetSynth == null) {
        break missingId;
      }

      id = R.id.record_track;
      Button recordTrack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (recordTrack == null) {
        break missingId;
      }

      id = R.id.reqTrackPara;
      Button reqTrackPara = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reqTrackPara == null) {
        break missingId;
      }

      id = R.id.request_chip_id;
      Button requestChipId = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestChipId == null) {
        break missingId;
      }

      id = R.id.request_device_info;
      Button requestDeviceInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestDeviceInfo == null) {
        break missingId;
      }

      id = R.id.request_device_model_name;
      Button requestDeviceModelName = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestDeviceModelName == null) {
        break missingId;
      }

      id = R.id.request_device_type;
      Button requestDeviceType = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestDeviceType == null) {
        break missingId;
      }

      id = R.id.request_mode;
      Button requestMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestMode == null) {
        break missingId;
      }

      id = R.id.request_send_length;
      Button requestSendLength = (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestSendLength == null) {
        break missingId;
      }

      id = R.id.sampleParaSet;
      Button sampleParaSet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sampleParaSet == null) {
        break missingId;
      }

      id = R.id.send_file;
      Button sendFile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendFile == null) {
        break missingId;
      }

      // send_file and send_file2 are separate ids, and both must exist for bind to succeed.
      id = R.id.send_file2;
      Button sendFile2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendFile2 == null) {
        break missingId;
      }

      id = R.id.set_mode;
      Button setMode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (setMode == null) {
        break missingId;
      }

      id = R.id.song_create;
      Button songCreate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (songCreate == null) {
        break missingId;
      }

      id = R.id.songParaSet;
      Button songParaSet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (songParaSet == null) {
        break missingId;
      }

      id = R.id.trackParaSet;
      Button trackParaSet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (trackParaSet == null) {
        break missingId;
      }

      id = R.id.track_play_time_set;
      Button trackPlayTimeSet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (trackPlayTimeSet == null) {
        break missingId;
      }

      id = R.id.trackReqNowPreset;
      Button trackReqNowPreset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (trackReqNowPreset == null) {
        break missingId;
      }

      id = R.id.upgrade;
      Button upgrade = (Button) ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // upgrade_file is the last lookup, so a missing view here is reported only after all 37
      // earlier views were found.
      id = R.id.upgrade_file;
      Button upgradeFile = (Button) ViewBindings.findChildViewById(rootView, id);
      if (upgradeFile == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly. The
      // root is cast to LinearLayout only after all 38 lookups succeed, so a root of another type
      // throws ClassCastException only when every child is present.
      return new MedoCommandTestBinding((LinearLayout) rootView, bleTest, btInfo, btName,
          connectState, deviceImageView, deviceNameView, devicePower, devicePowerStateIcon,
          getDevFile, getDevFileTime, getDevFileTime2, getDevSongFile, getDevSongFile2,
          loadPresetByUuid, loadSongByUuid, ota, presetDrum, presetReqList, presetSynth, recordTrack,
          reqTrackPara, requestChipId, requestDeviceInfo, requestDeviceModelName, requestDeviceType,
          requestMode, requestSendLength, sampleParaSet, sendFile, sendFile2, setMode, songCreate,
          songParaSet, trackParaSet, trackPlayTimeSet, trackReqNowPreset, upgrade, upgradeFile);
    }
    // getResourceName turns the saved id into its full resource name, which is added to the
    // message after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
