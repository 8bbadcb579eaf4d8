/*
 * Finds MIDI devices through the system MidiManager and classifies them by the USB vendor and
 * product ids stored in each device's properties. Listing goes from getMidiManager to
 * getMidiDevices(MidiManager), optionally filtered by logUsbDevice. A null result means there was
 * no service or no device list, while an empty list means no device passed the filter. Each is*
 * predicate reads the "usb_device" entry from the properties and compares ids. The class keeps no
 * state, so INSTANCE serves as the shared entry point.
 */
package app.midi2;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.os.Build;
import android.os.Bundle;

import app.ext.ParcelableUtilsKt;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class MidiDeviceMatcher {
   public static final MidiDeviceMatcher INSTANCE = new MidiDeviceMatcher();

   public final List getMidiDevices(MidiManager midiManager) {
      // From API 33, getDevices gives way to a per-transport query.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         // On API 33 and later, only devices using the byte-stream transport are returned, and the
         // set is converted to a List.
         Set<MidiDeviceInfo> devicesForTransport = midiManager.getDevicesForTransport(MidiManager.TRANSPORT_MIDI_BYTE_STREAM);
         return CollectionsKt.toList((Iterable)devicesForTransport);
      }

      // Below API 33, every device the manager reports is listed.
      MidiDeviceInfo[] devices = midiManager.getDevices();
      if (devices != null) {
         return ArraysKt.toList(devices);
      }

      // A null here, unlike an empty list, means the manager returned no array.
      return null;
   }

   public final MidiManager getMidiManager(Context context) {
      // The instanceof check turns a missing service into null.
      Object systemService = context.getSystemService(Context.MIDI_SERVICE);
      if (systemService instanceof MidiManager) {
         return (MidiManager)systemService;
      }

      return null;
   }

   /**
    * Returns null when there is no MIDI service or no device list. Otherwise it returns a new list
    * holding just the devices whose properties carry a USB device, which may be empty.
    */
   public final List getUsbMidiDevices(Context context) {
      MidiManager manager = this.getMidiManager(context);
      if (manager == null) {
         return null;
      }

      List devices = this.getMidiDevices(manager);
      if (devices == null) {
         return null;
      }

      ArrayList usbDevices = new ArrayList();
      for (Object device : (Iterable)devices) {
         // logUsbDevice logs ids as a side effect, so each USB device is logged once per call of
         // this method.
         if (INSTANCE.logUsbDevice((MidiDeviceInfo)device)) {
            usbDevices.add(device);
         }
      }

      return usbDevices;
   }

   // Returns whether the device is attached over USB, logging its ids.
   public final boolean logUsbDevice(MidiDeviceInfo info) {
      // The device is read from the "usb_device" key of the properties bundle. A device without
      // that entry counts as not USB.
      Bundle properties = info.getProperties();
      UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
      if (device == null) {
         return false;
      }

      Logger.INSTANCE.log("usbDevice vendorId:" + device.getVendorId() + "----productId:" + device.getProductId());
      return true;
   }

   /**
    * Gives the same result as getUsbMidiDevices.
    */
   public final List listMidiDevices(Context context) {
      return this.getUsbMidiDevices(context);
   }

   /**
    * Also delegates to getUsbMidiDevices, so it returns the same filtered list.
    */
   public final List getDeviceInfoList(Context context) {
      return this.getUsbMidiDevices(context);
   }

   /**
    * Every MIDI device the system reports, USB or not; null when there is no MIDI service or no
    * device list.
    */
   public final List getDevices(Context context) {
      MidiManager manager = this.getMidiManager(context);
      return manager == null ? null : this.getMidiDevices(manager);
   }

   /**
    * This overload of getMidiDevices takes a Context and, unlike getUsbMidiDevices, does not
    * filter by USB.
    */
   public final List getMidiDevices(Context context) {
      return this.getDevices(context);
   }

   /**
    * True only for vendor 10473, product 13, when the manufacturer name is present and equals the
    * fixed name, ignoring case.
    */
   public final boolean isBeatDevice(MidiDeviceInfo deviceInfo) {
      // Null properties or a missing USB entry give false.
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 13) {
            String manufacturerName = device.getManufacturerName();
            if (manufacturerName != null && StringsKt.equals(manufacturerName, "DONNER Beat", true)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * True for vendor 10473, product 13 when the manufacturer name is null or differs from the
    * fixed name, ignoring case. Within that id pair it is the opposite of isBeatDevice. Example:
    * the same ids with a null name give true here and false from isBeatDevice.
    */
   public final boolean isProduct13DeviceNotBeat(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 13) {
            String manufacturerName = device.getManufacturerName();
            if (manufacturerName != null && StringsKt.equals(manufacturerName, "DONNER Beat", true)) {
               return false;
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Checks exactly what isProduct13DeviceNotBeat checks, so the two return the same value for
    * every device.
    */
   public final boolean isProduct13DeviceNotBeatAlt(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 13) {
            String manufacturerName = device.getManufacturerName();
            if (manufacturerName != null && StringsKt.equals(manufacturerName, "DONNER Beat", true)) {
               return false;
            }

            return true;
         }
      }

      return false;
   }

   /**
    * True for vendor 10473 with product 22. The manufacturer name is not examined.
    */
   public final boolean isProduct22Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 22) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for vendor 10473 with product 3099, and false when properties or the USB entry are
    * missing.
    */
   public final boolean isProduct3099Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 3099) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for vendor 10473 with product 30, and false when properties or the USB entry are
    * missing.
    */
   public final boolean isProduct30Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 30) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for vendor 10473 with product 33, and false when properties or the USB entry are
    * missing.
    */
   public final boolean isProduct33Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 10473 && device.getProductId() == 33) {
            return true;
         }
      }

      return false;
   }

   /**
    * Matches vendor 9349 with product 17456, a different vendor from the checks above.
    */
   public final boolean isProduct17456Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null && device.getVendorId() == 9349 && device.getProductId() == 17456) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for vendor 8137 with product 151, 3 or 4. The three checks are tried in order, and the
    * first match returns.
    */
   public final boolean isVendor8137Device(MidiDeviceInfo deviceInfo) {
      Bundle properties = deviceInfo.getProperties();
      if (properties != null) {
         UsbDevice device = (UsbDevice)ParcelableUtilsKt.getParcelableCompat(properties, "usb_device", UsbDevice.class);
         if (device != null) {
            if (device.getVendorId() == 8137 && device.getProductId() == 151) {
               return true;
            }

            if (device.getVendorId() == 8137 && device.getProductId() == 3) {
               return true;
            }

            if (device.getVendorId() == 8137 && device.getProductId() == 4) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Asks the package manager whether the device declares the platform MIDI feature, which is
    * PackageManager.FEATURE_MIDI. It does not look for attached devices.
    */
   public final boolean hasMidiFeature(Context context) {
      return context.getPackageManager().hasSystemFeature("android.software.midi");
   }

   /**
    * Gives the same result as hasMidiFeature.
    */
   public final boolean isMidiEnabled(Context context) {
      return this.hasMidiFeature(context);
   }
}
