/*
 * Keeps currentDevice pointed at a looper control while the fragment's view exists. onViewCreated
 * registers the fragment and the subclass's state holder, then seeds currentDevice; onDestroy
 * removes both registrations. Connect-state callbacks in between replace currentDevice and fire
 * the ready and unavailable hooks.
 */
package app.base.hilt;

import android.os.Bundle;
import android.view.View;

import base.BaseFragment;

import com.garlavio.device.data.QuarolioDevice;

import app.midi.DeviceTypes;
import app.transfer.DeviceListener;
import app.transfer.DeviceManager;
import app.transport.DeviceMessageSender;
import app.device2.DeviceServerRegistry;

import device.protocol2.AbstractDeviceListener;
import device.protocol2.DeviceControl;
import device.protocol2.DeviceListenerRegistry;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDeviceFragment extends BaseFragment implements DeviceListener {

   public DeviceControl currentDevice;

   public abstract AbstractDeviceListener getStateHolder();

   @Override
   public void onCurrentDeviceChanged(QuarolioDevice device) {
      DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      DeviceManager.INSTANCE.unregisterListener(this);
      DeviceListenerRegistry.Companion.getInstance().removeListener(this.getStateHolder());
   }

   public void onDeviceReady() {
   }

   @Override
   public void onQuarolioDeviceConnectStateResult(QuarolioDevice device, boolean connected) {
      if (device == null) {
         return;
      }

      // Only looper devices change the current device
      if (DeviceTypes.isLooper(device)) {
         DeviceControl newDevice;
         // On connect, the sender for that device is used only if it is a DeviceControl; any other
         // sender leaves newDevice null.
         if (connected) {
            resolved: {
               DeviceMessageSender sender = DeviceManager.INSTANCE.getDeviceSender(device);
               if (sender instanceof DeviceControl) {
                  newDevice = (DeviceControl)sender;
                  break resolved;
               }

               newDevice = null;
            }
         } else {
            // On disconnect, fall back to whatever looper server the registry still knows, which
            // may be null.
            newDevice = DeviceServerRegistry.INSTANCE.findLooperServer();
         }

         this.currentDevice = newDevice;
         // Worked cases: connected with a DeviceControl sender fires only onDeviceReady; connected
         // with another sender fires both hooks; disconnected with a fallback server fires
         // neither; disconnected with none fires both.
         if (connected || newDevice == null) {
            this.onDeviceReady();
         }

         if (this.currentDevice == null) {
            this.onDeviceUnavailable();
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      DeviceManager.INSTANCE.registerListener(this);
      DeviceListenerRegistry.Companion.getInstance().addListener(this.getStateHolder());
      // Seeded after registration, so later connect events overwrite this initial lookup.
      this.currentDevice = DeviceServerRegistry.INSTANCE.findLooperServer();
   }
}
