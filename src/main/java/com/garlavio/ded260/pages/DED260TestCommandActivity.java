/*
 * Builds a test screen with a vertical list of buttons, each sending one command to the DED260
 * drum controller. onCreate inflates the layout, registers the activity with DeviceManager and the
 * event adapter with DeviceEventHub, looks up the controller, and only then calls initViews,
 * because buttons are added into the binding's layout. onDestroy removes both listeners. Two
 * buttons open dialogs; every other button action checks the controller for null and does nothing
 * when none was found. The auto power-off and chase callbacks reach the activity's state through
 * the static accessors timeOptionsOf and getController.
 */
package com.garlavio.ded260.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.TestCommandBinding;
import app.device2.DeviceServerRegistry;
import app.dialog7.DeviceNameDialog;
import app.ded260.bridge.DeviceEventAdapter;
import app.ded260.bridge.DeviceEventHub;
import app.ded260.bridge.DrumController;
import app.ext.DimensionUtilsKt;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import device.transfer.DeviceController;

import drum.pad.config.EditorType;
import drum.pad.config.PadType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import picker.ListPickerDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DED260TestCommandActivity extends Hilt_DED260TestCommandActivity implements DeviceListener {

  /**
   * Holds the (code, label) pairs for auto power-off, built on first access. That defers the
   * getString calls until a click after onCreate, when the activity's resources are available.
   */
  public final Lazy timeOptions$delegate;
  /**
   * The same instance is passed to addListener and removeListener, so the hub can find it again on
   * destroy.
   */
  public final DeviceEventAdapter listener;
  /**
   * Stays null when the registry finds no DED260 server, and every direct command checks it. It is
   * read once in onCreate and not refreshed after that.
   */
  public DrumController controller;
  /**
   * Assigned in onCreate. addButton writes into its actionLayout, so buttons can only be added
   * after inflation.
   */
  public TestCommandBinding binding;

  public DED260TestCommandActivity() {
    super();
    // The pair order sets both the order of labels in the picker and the index
    // AutoPowerOffCallback uses to map a label back to its code.
    this.timeOptions$delegate = LazyKt.lazy(() -> CollectionsKt.listOf(
        new Pair(1, getString(R.string.ten_mins)),
        new Pair(2, getString(R.string.twenty_mins)),
        new Pair(3, getString(R.string.thirdty_mins)),
        new Pair(0, getString(R.string.never))));
    this.listener = new TestCommandActivityHelper();
  }

  private final List getTimeOptions() {
    return (List) this.timeOptions$delegate.getValue();
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStatusBarDefault();

    this.binding = TestCommandBinding.inflate(this.getLayoutInflater());

    setContentView(this.binding.getRoot());

    // These registrations must stay paired with the removals in onDestroy.
    DeviceManager.INSTANCE.addListener(this);
    DeviceEventHub.Companion.getInstance().addListener(this.listener);

    // 获取DrumController实例
    this.controller = DeviceServerRegistry.INSTANCE.findDed260Server();

    // Runs last, because the buttons need the binding and their actions read the controller.
    this.initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DeviceManager.INSTANCE.removeListener(this);
    DeviceEventHub.Companion.getInstance().removeListener(this.listener);
  }

  @Override
  public void onCurrentDeviceChanged(final QuarolioDevice device) {
    // Forwards to the interface's default implementation; this screen adds no behaviour of its
    // own.
    DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
  }

  @Override
  public void onQuarolioDeviceConnectStateResult(final QuarolioDevice quarolioDevice, final boolean isConnected) {
  }

  private final void initViews() {
    // 查询基础信息（0x02、0x03、04、06、08）
    this.addButton("0x02：获取当前运行模式", () -> queryRunMode(this));
    this.addButton("0x03：设置/返回当前运行模式 ", () -> setRunMode(this));
    this.addButton("0x04：查询SKU", () -> querySku(this));
    this.addButton("0x06：查询设备名称", () -> queryDeviceName(this));
    this.addButton("0x08：查询固件版本", () -> queryFirmwareVersion(this));

    // 0x39：设置自动关机
    this.addButton("0x39：设置自动关机", () -> showAutoPowerOffDialog(this));

    // 0x3A：设置蓝牙名称
    this.addButton("0x3A：设置蓝牙名称", () -> showBluetoothNameDialog(this));

    // 0x40：查询设备软硬件信息
    this.addButton("0x40：查询设备软硬件信息", () -> queryDeviceInfo(this));

    // 0x49：查询产品出厂烧录信息
    this.addButton("0x49：查询产品出厂烧录信息", () -> queryFactoryInfo(this));

    // 0x51：查询乐器全局信息
    this.addButton("0x51：查询乐器全局信息", () -> queryInstrumentInfo(this));

    // 0x53：通知下位机APP切换页面
    final List editorTypes = CollectionsKt.listOf(EditorType.DRUM_KIT_DEFAULT, EditorType.DRUM_KIT_USER, EditorType.DRUM_KIT_SETLIST);
    // The IntRef lets the lambda keep a click counter. The modulo cycles through the list: click 1
    // sends DRUM_KIT_DEFAULT (0 % 3), click 2 DRUM_KIT_USER, click 3 DRUM_KIT_SETLIST, and click 4
    // DRUM_KIT_DEFAULT again.
    final IntRef editorTypeIndex = new IntRef();
    this.addButton("0x53：通知下位机APP切换页面", () -> {
      if (controller != null) {
        controller.setPage((EditorType) editorTypes.get(editorTypeIndex.element % editorTypes.size()));
      }
      // The counter advances even when there is no controller, so the position in the cycle still
      // moves on clicks that send nothing.
      editorTypeIndex.element++;
      return Unit.INSTANCE;
    });

    // 0x54：设置Chase开关
    final BooleanRef chaseFlag = new BooleanRef();
    // The chase state is assumed to start on, so the first click turns it off.
    chaseFlag.element = true;
    this.addButton("0x54：设置Chase开关", new ChaseSwitchCallback(chaseFlag, this));

    // 0x55：设置/返回选中鼓盘和发声位置
    this.addButton("0x55：设置/返回选中鼓盘和发声位置", () -> {
      if (controller != null) {
        controller.setPadLevel(0, 9);
      }
      return Unit.INSTANCE;
    });

    // 0x56：查询鼓组信息 0
    this.addButton("0x56：查询鼓组信息 0", () -> {
      if (controller != null) {
        controller.setJaltaRexSlot(0);
      }
      return Unit.INSTANCE;
    });

    // 0x58：复位/选择/删除鼓组
    this.addButton("0x58：复位鼓组", () -> {
      if (controller != null) {
        controller.setMidiChannel(0);
      }
      return Unit.INSTANCE;
    });
    this.addButton("0x58：选择鼓组10", () -> {
      if (controller != null) {
        controller.setVolumeLevel(10);
      }
      return Unit.INSTANCE;
    });
    this.addButton("0x58：删除鼓组35 ", () -> {
      if (controller != null) {
        controller.selectJaltaRex(35);
      }
      return Unit.INSTANCE;
    });

    // 0x59：存新创建的用户鼓组
    this.addButton("0x59：存新创建的用户鼓组", () -> {
      if (controller != null) {
        controller.saveJaltaRex("test save", 1, false);
      }
      return Unit.INSTANCE;
    });

    // 0x5A：查询收藏列表
    this.addButton("0x5A：查询收藏列表", () -> {
      if (controller != null) {
        controller.requestDeviceInfo();
      }
      return Unit.INSTANCE;
    });

    // 0x5C：切换/选择收藏
    this.addButton("0x5C：切换/选择收藏", () -> {
      if (controller != null) {
        controller.setPadMode(1);
      }
      return Unit.INSTANCE;
    });

    // 0x5D：查询鼓组0的全部鼓盘音量
    this.addButton("0x5D：查询鼓组0的全部鼓盘音量", () -> {
      if (controller != null) {
        controller.setBankIndex(0);
      }
      return Unit.INSTANCE;
    });

    // 0x5F：设置鼓组的鼓盘音量 0,1
    this.addButton("0x5F：设置鼓组的鼓盘音量 0,1", () -> {
      if (controller != null) {
        // The byte array goes to sendRaw as written; this screen does no encoding.
        controller.sendRaw(new byte[]{0x00, 0x00, 0x63, 0x01, 0x1E});
      }
      return Unit.INSTANCE;
    });

    // 0x60：查询鼓组全部鼓盘的全部EQ参数
    this.addButton("0x60：查询鼓组全部鼓盘的全部EQ参数", () -> {
      if (controller != null) {
        controller.setTone(0);
      }
      return Unit.INSTANCE;
    });

    // 0x62：设置鼓组鼓盘的EQ参数
    this.addButton("0x62：设置鼓组鼓盘的EQ参数", () -> {
      if (controller != null) {
        controller.sendPadEq(new byte[]{0x00, 0x00, 0x00, 0x00, 0x01, 0x00});
      }
      return Unit.INSTANCE;
    });

    // 0x63：查询某个过滤器的音色列表
    this.addButton("0x63：查询某个过滤器的音色列表", () -> {
      if (controller != null) {
        controller.setToneType(PadType.SNARE);
      }
      return Unit.INSTANCE;
    });

    // 0x65：查询鼓组全部选中音色
    this.addButton("0x65：查询鼓组全部选中音色", () -> {
      if (controller != null) {
        controller.setJaltaRexIndex(0);
      }
      return Unit.INSTANCE;
    });

    // 0x68：查询全部Effect参数
    this.addButton("0x68：查询全部Effect参数", () -> {
      if (controller != null) {
        controller.selectPad(0);
      }
      return Unit.INSTANCE;
    });

    // 0x6C：查询全部鼓盘的Editor参数
    this.addButton("0x6C：查询全部鼓盘的Editor参数", () -> {
      if (controller != null) {
        controller.startRecording();
      }
      return Unit.INSTANCE;
    });

    // 0x6F：启动HiHat校正
    this.addButton("0x6F：启动HiHat校正", () -> {
      if (controller != null) {
        controller.flushQueue();
      }
      return Unit.INSTANCE;
    });

    // 0x6F：查询校正状态
    this.addButton("0x6F：查询校正状态", () -> {
      if (controller != null) {
        controller.saveState();
      }
      return Unit.INSTANCE;
    });

    // 0x71：获取乐器的全部MIDI设置
    this.addButton("0x71：获取乐器的全部MIDI设置", () -> {
      if (controller != null) {
        controller.restartDevice();
      }
      return Unit.INSTANCE;
    });

    // 0x13：获取全部鼓组参数
    this.addButton("0x13：获取全部鼓组参数", () -> {
      if (controller != null) {
        controller.refreshState();
      }
      return Unit.INSTANCE;
    });

    // 0x13：获取单个鼓组
    this.addButton("0x13：获取单个鼓组", () -> {
      if (controller != null) {
        controller.resetAll();
      }
      return Unit.INSTANCE;
    });

    // 0x13：音色过滤列表
    this.addButton("0x13：音色过滤列表", () -> {
      if (controller != null) {
        controller.stopPlayback();
      }
      return Unit.INSTANCE;
    });

  }

  /**
   * Gives the callback classes access to the lazily built option list, which triggers its creation
   * on first use.
   */
  public static final List timeOptionsOf(final DED260TestCommandActivity activity) {
    return activity.getTimeOptions();
  }

  /**
   * Returns the field as it is, possibly null, so callers must check it.
   */
  public static final DrumController getController(final DED260TestCommandActivity activity) {
    return activity.controller;
  }

  /**
   * Each command helper returns Unit so that it fits the Function0<Unit> lambdas passed to
   * addButton.
   */
  private static Unit queryRunMode(final DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestHardwareInfo();
    }
    return Unit.INSTANCE;
  }

  private static Unit setRunMode(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestSettingsByIndex(48);
    }
    return Unit.INSTANCE;
  }

  private static Unit querySku(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestReset();
    }
    return Unit.INSTANCE;
  }

  private static Unit queryDeviceName(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestConfig();
    }
    return Unit.INSTANCE;
  }

  private static Unit queryFirmwareVersion(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestFirmwareVersion(0);
    }
    return Unit.INSTANCE;
  }

  private static Unit showAutoPowerOffDialog(DED260TestCommandActivity activity) {
    final List timeOptions = timeOptionsOf(activity);
    // collectionSizeOrDefault sizes the list from the option count (4 here); the default of 10 is
    // used only when the size cannot be read.
    final Collection labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(timeOptions, 10));

    final Iterator iterator = timeOptions.iterator();
    while (iterator.hasNext()) {
      final Pair option = (Pair) iterator.next();
      labels.add((String) option.getSecond());
    }

    // Copies the labels into a mutable list, in the same order as the options.
    final List times = CollectionsKt.toMutableList(labels);
    final String placeHolder = "";
    // The callback maps the chosen label back to its numeric code and sends it.
    final AutoPowerOffCallback listener = new AutoPowerOffCallback(activity);
    final ListPickerDialog dialog = new ListPickerDialog(activity, null, placeHolder, times, listener);
    dialog.show();
    return Unit.INSTANCE;
  }

  private static Unit showBluetoothNameDialog(DED260TestCommandActivity activity) {
    final String value = "";
    final int length = 14;
    final NameCallback callback = new NameCallback(activity);
    // Opens the name dialog with an empty starting value and hands the result handling to
    // NameCallback.
    new DeviceNameDialog(activity, value, length, callback, 0, 16, null).show();
    return Unit.INSTANCE;
  }

  private static Unit queryDeviceInfo(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestBatteryLevel();
    }
    return Unit.INSTANCE;
  }

  private static Unit queryFactoryInfo(DED260TestCommandActivity activity) {
    final DeviceController deviceController = getController(activity);
    if (deviceController != null) {
      deviceController.requestReset();
    }
    return Unit.INSTANCE;
  }

  private static Unit queryInstrumentInfo(DED260TestCommandActivity activity) {
    final DrumController drumController = getController(activity);
    if (drumController != null) {
      drumController.finishSetup();
    }
    return Unit.INSTANCE;
  }

  /**
   * Creates a styled button whose click runs the callback and then reports the click for
   * analytics. The button is appended to actionLayout at its natural size.
   */
  public final void addButton(String text, final Function0<Unit> callBack) {
    YYButton button = new YYButton(this);
    styleButton(button);
    button.setText(text);
    button.setOnClickListener(v -> trackClick(callBack, v));

    binding.actionLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    //添加分割线
    View view = new View(this);
    // Converts 10 dp to pixels, so the gap has the same physical size on any screen density.
    int dp10 = DimensionUtilsKt.dpToPx(10);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp10);
    binding.actionLayout.addView(view, params);
  }

  public final void styleButton(YYButton button) {
    // Sets 16 dp of padding left and right and 8 dp top and bottom, all converted to pixels.
    button.setPadding(DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8), DimensionUtilsKt.dpToPx(16), DimensionUtilsKt.dpToPx(8));
    button.setYYRadius(DimensionUtilsKt.dpToPx(8));
    button.setYYBackgroundNormalColor(getColor(R.color.button2));

    button.setTextColor(getColor(R.color.text_1));
  }

  /**
   * Runs the action before tracking, so if the callback throws, the click is never reported.
   */
  public static final void trackClick(Function0 callBack, View v) {
    callBack.invoke();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
