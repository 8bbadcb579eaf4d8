/*
 * Shows the drum's stored light presets and keeps them in step with the connected drum. On each
 * resume the view model reloads the lights; the LiveData observer copies a successful list into
 * the adapter, adds an ObneLioAdd item at the end, and asks the device link for its state. The
 * adapter's edit, delete, apply and default callbacks are built in onCreate: they open the edit
 * screen, delete through the view model, or send colors to the device. The activity registers with
 * the listener hub in onCreate and leaves it in onDestroy. Of its listener callbacks, only
 * onDeviceSettings adds its own work; it refreshes the adapter colors and the effect name.
 */
package com.garlavio.drum.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bindings.ImmersiveHelper;
import app.common.LightEffectProvider;
import app.config.DeviceUtils;
import app.drum.view.DrumListenerHub;
import app.drum.view.GridBottomSpacingDecoration;
import app.drum.view.TopSpacingDecoration;
import app.drum2.DrumDeviceLink;
import app.drum2.DrumServerListener;
import app.ext.ToastUtils;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;

import midi.PlayMidiInfo;

import com.garlavio.data.BaseResult;
import com.garlavio.data.ObneLio;
import com.garlavio.data.ObneLioAdd;
import com.garlavio.data.ObneLioListResult;
import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.device.data.QuarolioDeviceInfo;
import com.garlavio.doriff.R;
import com.garlavio.drum.data.DrumDeviceSettings;
import com.garlavio.drum.data.DrumFactoryVersionInfo;
import com.garlavio.drum.data.ObneLioColor;
import com.garlavio.drum.data.DrumRunningState;
import com.garlavio.drum.viewmodels.DrumRGBSettingsViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import lights.LightAdapter;

import ui2.ConfirmDialog;

/**
 * Is a DrumServerListener so the hub can deliver device messages to it; every callback except
 * onDeviceSettings only forwards to the interface's default adapter.
 */
public final class DrumRGBSettingsActivity extends Hilt_DrumRGBSettingsActivity implements DrumServerListener {
   /**
    * Resolved on first use through getViewModel, and tied to this activity's ViewModelStore, so
    * the same view model outlives a configuration change.
    */
   public final Lazy viewModel$delegate;
   /**
    * Stays null until the end of onCreate, which is why the callbacks built earlier in onCreate
    * check it for null before use.
    */
   public LightAdapter adapter;
   public ImmersiveHelper binding;
   /**
    * Taken once in onCreate from the device connected at that moment, so it stays null if nothing
    * was connected then. Every use checks with instanceof, so a null or non-DrumDeviceLink sender
    * skips the device call.
    */
   public DeviceMessageSender device;
   public static final int MAX_ITEMS = 8;
   public static final DrumRGBSettingsActivity.Companion Companion = new DrumRGBSettingsActivity.Companion(null);

   public DrumRGBSettingsActivity() {
      // The three producers supply the store, the factory and the creation extras that the lazy
      // uses to build or reuse the view model.
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DrumRGBSettingsViewModel.class), new Function0() {
         @Override
         public ViewModelStore invoke() {
            return DrumRGBSettingsActivity.this.getViewModelStore();
         }
      }, new Function0() {
         @Override
         public ViewModelProvider.Factory invoke() {
            return DrumRGBSettingsActivity.this.getDefaultViewModelProviderFactory();
         }
      }, new Function0() {
         @Override
         public CreationExtras invoke() {
            // No custom extras producer is given, so the default extras are used.
            Function0 extrasProducer = null;
            CreationExtras extras;
            if (extrasProducer != null) {
               extras = (CreationExtras) extrasProducer.invoke();
               if (extras != null) {
                  return extras;
               }
            }

            extras = DrumRGBSettingsActivity.this.getDefaultViewModelCreationExtras();
            return extras;
         }
      });
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setStatusBarDefault();
      // The binding must be set before any view is touched; each later read of the field repeats
      // the Kotlin lateinit null check.
      ImmersiveHelper inflate = ImmersiveHelper.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
      this.binding = inflate;
      ImmersiveHelper currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      this.setContentView(currentBinding.getRoot());
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.header.title.setText(R.string.rgb_lights_settings);
      DeviceManager deviceManager = DeviceManager.INSTANCE;
      // A sender is created only when DeviceManager reports a connected device.
      QuarolioDevice connectedDevice = deviceManager.getConnectedDevice();
      if (connectedDevice != null) {
         this.device = deviceManager.createSender(connectedDevice);
      }

      // Paired with removeListener in onDestroy, so hub callbacks reach this activity only while
      // it exists.
      DrumListenerHub.Companion.getInstance().addListener(this);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      DrumRGBSettingsActivity activity = this;
      // The layout's effect settings view opens the effect settings screen through
      // onEffectSettingsClick.
      currentBinding.effectSettings.setOnClickListener(view -> onEffectSettingsClick(activity, view));
      LiveData lights = this.getViewModel().getLights();
      Function1 lightsObserver = new Function1() {
         @Override
         public Object invoke(Object o) {
            // A failed result, or a missing data or list, leaves the adapter's current items as
            // they are.
            ObneLioListResult result = (ObneLioListResult) o;
            if (result.isSucceed()) {
               ObneLioListResult.Data data = result.getData();
               if (data != null) {
                  List<ObneLio> list = data.getList();
                  if (list != null) {
                     // The list is copied so the ObneLioAdd entry is added to a fresh list, not to
                     // the list held by the result in the LiveData.
                     List items = CollectionsKt.toMutableList((Collection) list);
                     // A ObneLioAdd entry is always appended last, so the adapter holds one more
                     // item than the server list; a list of 3 lights becomes 4 items.
                     items.add(new ObneLioAdd());
                     LightAdapter currentAdapter = adapter;
                     if (currentAdapter != null) {
                        currentAdapter.setItems(items);
                     }

                     // Once the items are set, the linked device is asked for its state. This step
                     // is skipped when there is no device or when the sender is not a
                     // DrumDeviceLink.
                     DrumDeviceLink link = device instanceof DrumDeviceLink ? (DrumDeviceLink) device : null;
                     if (link != null) {
                        link.requestState();
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
      };
      lights.observe(this, new FunctionObserver(lightsObserver));
      // Edit callback: an editable light opens ObneLioEditActivity with its drum id; any other
      // light only shows the not-editable toast.
      Function1 editLight = new Function1() {
         @Override
         public Object invoke(Object o) {
            ObneLio obneLio = (ObneLio) o;
            Intrinsics.checkNotNullParameter(obneLio, "light");
            if (obneLio.getEditable()) {
               ObneLioEditActivity.Companion.newBuilder(DrumRGBSettingsActivity.this).setDrumId(obneLio.getDrumId()).start();
            } else {
               ToastUtils.showToast$default(DrumRGBSettingsActivity.this, R.string.preset_item_not_editable, 0, 2, null);
            }
            return Unit.INSTANCE;
         }
      };
      // Delete callback: for an editable light it asks for confirmation first. The primary button
      // is Cancel and just closes the dialog; the secondary button confirms the delete.
      Function1 deleteLight = new Function1() {
         @Override
         public Object invoke(Object o) {
            ObneLio obneLio = (ObneLio) o;
            Intrinsics.checkNotNullParameter(obneLio, "light");
            if (obneLio.getEditable()) {
               ConfirmDialog dialog = new ConfirmDialog(DrumRGBSettingsActivity.this, false, 2, (DefaultConstructorMarker) null);
               dialog.setTitleRes(R.string.delete_drum_light_dialog_title);
               dialog.setMessageRes(R.string.delete_drum_light_dialog_content);
               dialog.setPrimaryButtonText(R.string.cancel, true);
               dialog.setSecondaryButtonText(R.string.sure, false);
               dialog.setPrimaryClickListener(new ConfirmDialog.CancelClickListener() {
                  @Override
                  public void onCancelClick(ConfirmDialog dialog) {
                     Intrinsics.checkNotNullParameter(dialog, "dialog");
                     dialog.cancel();
                  }
               });
               dialog.setSecondaryClickListener(new ConfirmDialog.ConfirmClickListener() {
                  @Override
                  public void onConfirmClick(ConfirmDialog confirmDialogView) {
                     Intrinsics.checkNotNullParameter(confirmDialogView, "dialog");
                     confirmDialogView.cancel();
                     DrumRGBSettingsViewModel viewModel = getViewModel();
                     String drumId = obneLio.getDrumId();
                     // A light without a drum id closes the dialog and sends no delete request.
                     if (drumId == null) {
                        return;
                     }

                     // The item is removed from the adapter only when the delete result succeeds;
                     // a failed delete leaves the list unchanged.
                     viewModel.deleteDrumLight(drumId, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                           BaseResult deleteResult = (BaseResult) o;
                           Intrinsics.checkNotNullParameter(deleteResult, "deleteResult");
                           if (deleteResult.isSucceed()) {
                              LightAdapter currentAdapter = adapter;
                              if (currentAdapter != null) {
                                 currentAdapter.removeItem(obneLio);
                              }
                           }
                           return Unit.INSTANCE;
                        }
                     });
                  }
               });
               dialog.show();
            } else {
               ToastUtils.showToast$default(DrumRGBSettingsActivity.this, R.string.preset_item_not_editable, 0, 2, null);
            }
            return Unit.INSTANCE;
         }
      };
      // Apply callback: turns the light's comma-separated color string into indexed colors and
      // sends them to the device, then asks for the device state.
      Function1 applyLightColors = new Function1() {
         @Override
         public Object invoke(Object o) {
            ObneLio obneLio = (ObneLio) o;
            Intrinsics.checkNotNullParameter(obneLio, "light");
            ArrayList colors = new ArrayList();
            String lightColors = obneLio.getLightColors();
            if (lightColors != null) {
               // Splits on every comma with no limit, so "12,0,255" gives three parts.
               // Integer.parseInt throws on any part that is not a plain integer, such as one with
               // a space.
               List parts = StringsKt.split(lightColors, new String[]{","}, false, 0);
               if (parts != null) {
                  Iterable partItems = (Iterable) parts;
                  ArrayList colorValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(partItems, 10));
                  for (String part : (Iterable<String>) partItems) {
                     colorValues.add(Integer.parseInt(part));
                  }

                  // Each color is sent with its position in the list as its index.
                  int size = colorValues.size();
                  for (int index = 0; index < size; index++) {
                     int color = ((Number) colorValues.get(index)).intValue();
                     // Both values are cut to a signed byte. "12,0,255" becomes (0,12), (1,0),
                     // (2,-1), because 255 keeps its low 8 bits as -1. A value of 256 becomes 0.
                     colors.add(new ObneLioColor((byte) index, (byte) color));
                  }
               }
            }

            // A null color string sends no colors, but the state request below is still made.
            if (!colors.isEmpty()) {
               DrumDeviceLink link = device instanceof DrumDeviceLink ? (DrumDeviceLink) device : null;
               if (link != null) {
                  link.setLightColors(colors);
               }
            }

            DrumDeviceLink stateLink = device instanceof DrumDeviceLink ? (DrumDeviceLink) device : null;
            if (stateLink != null) {
               stateLink.requestState();
            }
            return Unit.INSTANCE;
         }
      };
      // Default callback: finds the first light whose type equals "DEFAULT" without regard to
      // case, then opens the edit screen seeded with that light's colors.
      Function0 openDefaultLight = new Function0() {
         @Override
         public Object invoke() {
            // Reads the list last posted to the LiveData, not the adapter items, so the appended
            // ObneLioAdd entry is never searched.
            ObneLioListResult value = (ObneLioListResult) getViewModel().getLights().getValue();
            if (value != null) {
               ObneLioListResult.Data data = value.getData();
               if (data != null) {
                  List<ObneLio> list = data.getList();
                  if (list != null) {
                     ObneLio defaultLight = null;
                     Iterator iterator = ((Iterable) list).iterator();
                     while (iterator.hasNext()) {
                        ObneLio candidate = (ObneLio) iterator.next();
                        String type = candidate.getType();
                        String upperType = null;
                        if (type != null) {
                           // Locale.ROOT keeps the upper-casing the same on every device locale; a
                           // null type never matches.
                           upperType = type.toUpperCase(Locale.ROOT);
                           Intrinsics.checkNotNullExpressionValue(upperType, "toUpperCase(...)");
                        }

                        if (Intrinsics.areEqual(upperType, "DEFAULT")) {
                           defaultLight = candidate;
                           break;
                        }
                     }

                     if (defaultLight != null) {
                        ObneLioEditActivity.Companion.IntentBuilder builder = ObneLioEditActivity.Companion.newBuilder(DrumRGBSettingsActivity.this);
                        String defaultColors = defaultLight.getLightColors();
                        // A default light without colors opens nothing.
                        if (defaultColors == null) {
                           return Unit.INSTANCE;
                        }

                        builder.setDefaultColors(defaultColors).start();
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
      };
      // The adapter starts empty and is filled by the lights observer once the view model posts a
      // result.
      this.adapter = new LightAdapter(new ArrayList(), editLight, deleteLight, applyLightColors, openDefaultLight);
      // Tablets get a two-column grid with bottom spacing; other devices get a vertical list,
      // orientation 1 being VERTICAL, with top spacing.
      if (DeviceUtils.isTablet()) {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         currentBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         currentBinding.recyclerView.addItemDecoration(new GridBottomSpacingDecoration(2));
      } else {
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         currentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         currentBinding.recyclerView.addItemDecoration(new TopSpacingDecoration());
      }

      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      currentBinding.recyclerView.setAdapter(this.adapter);
   }

   /**
    * Static click target; it also passes the clicked view to the analytics auto-track helper.
    */
   public static final void onEffectSettingsClick(DrumRGBSettingsActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ObneLioEffectSettingsActivity.Companion.from(activity).start();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      DrumListenerHub.Companion.getInstance().removeListener(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reloads the lights on every resume, so returning from the edit or add screen shows the
      // current list, and it asks the device for its state again.
      this.getViewModel().loadAllLights();
      DeviceMessageSender currentDevice = this.device;
      DrumDeviceLink link = currentDevice instanceof DrumDeviceLink ? (DrumDeviceLink) currentDevice : null;
      if (link != null) {
         link.requestState();
      }

   }

   @Override
   public void onDeviceInfo(DeviceMessageSender server, QuarolioDeviceInfo info) {
      DrumServerListener.ListenerAdapter.onDeviceInfo(this, server, info);
   }

   @Override
   public void onStateChanged(DeviceMessageSender server, byte state) {
      DrumServerListener.ListenerAdapter.onStateChanged(this, server, state);
   }

   @Override
   public void onDeviceMode(DeviceMessageSender server, byte mode) {
      DrumServerListener.ListenerAdapter.onDeviceMode(this, server, mode);
   }

   @Override
   public void onModeChanged(DeviceMessageSender server, byte selected) {
      DrumServerListener.ListenerAdapter.onModeChanged(this, server, selected);
   }

   @Override
   public void onPlayMidi(DeviceMessageSender server, PlayMidiInfo info) {
      DrumServerListener.ListenerAdapter.onPlayMidi(this, server, info);
   }

   @Override
   public void onFileSentComplete(DeviceMessageSender server, int fileType, String fileId) {
      DrumServerListener.ListenerAdapter.onFileSentComplete(this, server, fileType, fileId);
   }

   @Override
   public void onFileSentFailed(DeviceMessageSender server, int fileType, String fileId, int reason) {
      DrumServerListener.ListenerAdapter.onFileSentFailed(this, server, fileType, fileId, reason);
   }

   @Override
   public void onFileSentSize(DeviceMessageSender server, int fileType, String fileId, long fileSize, long fileTotal) {
      DrumServerListener.ListenerAdapter.onFileSentSize(this, server, fileType, fileId, fileSize, fileTotal);
   }

   @Override
   public void onVersion(DeviceMessageSender server, String name) {
      DrumServerListener.ListenerAdapter.onVersion(this, server, name);
   }

   @Override
   public void onOnBoard(DeviceMessageSender server, byte volume) {
      DrumServerListener.ListenerAdapter.onOnBoard(this, server, volume);
   }

   @Override
   public void onReceiveFailed(DeviceMessageSender server, int taskType, File file, String taskKey) {
      DrumServerListener.ListenerAdapter.onReceiveFailed(this, server, taskType, file, taskKey);
   }

   @Override
   public void onFactoryVersion(DeviceMessageSender server, DrumFactoryVersionInfo info) {
      DrumServerListener.ListenerAdapter.onFactoryVersion(this, server, info);
   }

   @Override
   public void onList(DeviceMessageSender server, List presetSids) {
      DrumServerListener.ListenerAdapter.onList(this, server, presetSids);
   }

   @Override
   public void onFileStarted(DeviceMessageSender server, int count) {
      DrumServerListener.ListenerAdapter.onFileStarted(this, server, count);
   }

   @Override
   public void onEvent(DeviceMessageSender server, byte type) {
      DrumServerListener.ListenerAdapter.onEvent(this, server, type);
   }

   @Override
   public void onStatus(DeviceMessageSender server, byte type) {
      DrumServerListener.ListenerAdapter.onStatus(this, server, type);
   }

   /**
    * Passes the settings to the default adapter, then shows the drum colors and the effect name
    * from them.
    */
   @Override
   public void onDeviceSettings(DeviceMessageSender server, DrumDeviceSettings setting) {
      Intrinsics.checkNotNullParameter(server, "server");
      Intrinsics.checkNotNullParameter(setting, "setting");
      DrumServerListener.ListenerAdapter.onDeviceSettings(this, server, setting);
      LightAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         byte[] drumColor = setting.getDrumColor();
         // A null drum color array returns early, which also skips the effect name update. A null
         // adapter skips only the colors.
         if (drumColor == null) {
            return;
         }

         // The limit of -1 means no truncation. Bytes print as signed values, so {1, -1, 3}
         // becomes "1,-1,3".
         String colors = ArraysKt.joinToString(drumColor, (CharSequence) ",", "", "", -1, "...", (Function1) null);
         if (colors == null) {
            return;
         }

         currentAdapter.setColors(colors);
      }

      try {
         ImmersiveHelper currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
         }

         // The effect name is picked by index into the provider's array, so a setting of 2 shows
         // the third effect's name.
         currentBinding.effectName.setText(LightEffectProvider.INSTANCE.getLightEffects(this)[setting.getLightEffects()].getName());
      } catch (Exception ignored) {
         // An effect index outside the known effects leaves the name unchanged.
      }

   }

   @Override
   public void onKitList(DeviceMessageSender server, List lightSids) {
      DrumServerListener.ListenerAdapter.onKitList(this, server, lightSids);
   }

   @Override
   public void onRunningState(DeviceMessageSender server, DrumRunningState state) {
      DrumServerListener.ListenerAdapter.onRunningState(this, server, state);
   }

   @Override
   public void onAckResult(DeviceMessageSender server, int result, byte param) {
      DrumServerListener.ListenerAdapter.onAckResult(this, server, result, param);
   }

   @Override
   public int onBigDataReceiveCompleted(DeviceMessageSender server, int id, File data) {
      // Returns whatever value the default adapter gives.
      return DrumServerListener.ListenerAdapter.onBigDataReceiveCompleted(this, server, id, data);
   }

   @Override
   public void onBigDataReceiveFailed(DeviceMessageSender server) {
      DrumServerListener.ListenerAdapter.onBigDataReceiveFailed(this, server);
   }

   @Override
   public void onBigDataReceivedSize(DeviceMessageSender server, int id, File pendingFile, long currentSize, long totalSize) {
      DrumServerListener.ListenerAdapter.onBigDataReceivedSize(this, server, id, pendingFile, currentSize, totalSize);
   }

   /**
    * The first call creates the view model through the delegate, and later calls return that same
    * instance.
    */
   private final DrumRGBSettingsViewModel getViewModel() {
      return (DrumRGBSettingsViewModel) this.viewModel$delegate.getValue();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Gives a Launcher bound to the caller's context; entranceName can be set on it before
       * launch.
       */
      public final DrumRGBSettingsActivity.Companion.Launcher createLauncher(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return new DrumRGBSettingsActivity.Companion.Launcher(context);
      }

      public static final class Launcher {
         public final Context context;
         /**
          * Stays null unless the caller assigns it, in which case the "entrance_name" extra is put
          * with a null value.
          */
         public String entranceName;

         public Launcher(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
         }

         /**
          * Builds an explicit intent for this activity that carries the entrance name extra.
          */
         public final Intent createIntent() {
            Intent intent = new Intent(this.context, DrumRGBSettingsActivity.class);
            intent.putExtra("entrance_name", this.entranceName);
            return intent;
         }

         public final void launch() {
            this.context.startActivity(this.createIntent());
         }
      }
   }
}
