/*
 * Fans out every BLE central callback from one shared broadcaster to a registered listener list,
 * and caches tuning entries by id as they arrive. Each broadcaster method takes the listeners lock
 * and calls the same method on every listener in list order. addListener and removeListener take
 * the same lock, so a registration change waits until a dispatch in progress finishes. Successful
 * tuning data is stored in auxById, and each listener then receives the whole cache as a device
 * list; getSortedAux returns that cache ordered by id.
 */
package app.fretboard.sync;

import com.garlavio.device.data.QuarolioDevice;
import com.garlavio.smartguitar.bluetooth.BleCentralCallback;
import com.garlavio.smartguitar.data.FretboardAux;
import com.quarolio.nativelib.BleCentralConfigT;
import com.quarolio.nativelib.BleCentralRunningStatusT;
import com.quarolio.nativelib.BleCentralTunningSelT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FretboardListenerHub {
   /**
    * Tuning entries keyed by boxed int id; a later entry with the same id replaces the earlier
    * one. HashMap order is unspecified, so use getSortedAux for a stable order.
    */
   public static final HashMap auxById = new HashMap();
   /**
    * Callbacks to notify, guarded by synchronizing on this list itself, as every dispatch and
    * registration here does.
    */
   public static final List listeners = new ArrayList();
   public static final BleCentralCallback broadcaster = new BleCentralCallback() {
      @Override
      public void onRunningStatusChanged(QuarolioDevice device, long timeMs, BleCentralRunningStatusT status) {
         // Listeners run while the lock is held, so a slow listener delays the others and any
         // addListener or removeListener call from another thread.
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onRunningStatusChanged(device, timeMs, status);
            }
         }
      }

      @Override
      public void onTuningDataReceived(QuarolioDevice device, long timeMs, int code, int id, int npoly, String name, int[] midiNotes) {
         // Only code 0 entries are cached; other codes are still forwarded below but leave the
         // cache unchanged. A null midiNotes is stored as an empty array, so entries cached here
         // hold a non-null array.
         if (code == 0) {
            Integer key = id;
            FretboardListenerHub.getAuxById().put(key, new FretboardAux(id, npoly, name, midiNotes == null ? new int[0] : midiNotes));
         }

         // Runs after the cache update, so the device list sent in the second pass already
         // contains the entry that just arrived.
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onTuningDataReceived(device, timeMs, code, id, npoly, name, midiNotes);
            }

            // Second pass: every listener gets the full cached set, not just the new entry.
            // toMutableList builds a new list per listener, so one listener changing its list does
            // not affect another.
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               Collection values = FretboardListenerHub.getAuxById().values();
               listener.onDeviceListReceived(device, CollectionsKt.toMutableList(values));
            }
         }
      }

      @Override
      public void onDeviceInfoReceived(QuarolioDevice device, long timeMs, int productId, int fwVersion, int orientation, int batteryPct, int tuningIndex, String sn) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onDeviceInfoReceived(device, timeMs, productId, fwVersion, orientation, batteryPct, tuningIndex, sn);
            }
         }
      }

      @Override
      public void onMessageReceived(QuarolioDevice device, String message) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onMessageReceived(device, message);
            }
         }
      }

      @Override
      public void onConfigChanged(QuarolioDevice device, long timeMs, int id, BleCentralConfigT config) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onConfigChanged(device, timeMs, id, config);
            }
         }
      }

      @Override
      public void onDeviceReady(QuarolioDevice device) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onDeviceReady(device);
            }
         }
      }

      @Override
      public void onProgressUpdated(QuarolioDevice device, long timeMs, int type, int progress) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onProgressUpdated(device, timeMs, type, progress);
            }
         }
      }

      @Override
      public void onTextReceived(QuarolioDevice device, long timeMs, int type, String message) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onTextReceived(device, timeMs, type, message);
            }
         }
      }

      @Override
      public void onStateChanged(QuarolioDevice device, int state) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onStateChanged(device, state);
            }
         }
      }

      @Override
      public void onTuningSelectionChanged(QuarolioDevice device, BleCentralTunningSelT selection) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               listener.onTuningSelectionChanged(device, selection);
            }
         }
      }

      // Forwards the cached aux entries rather than the received list.
      @Override
      public void onDeviceListReceived(QuarolioDevice device, List list) {
         synchronized (FretboardListenerHub.getListeners()) {
            for (BleCentralCallback listener : (List<BleCentralCallback>) FretboardListenerHub.getListeners()) {
               // Each listener gets its own copy of the cache values, in HashMap order rather than
               // sorted.
               Collection values = FretboardListenerHub.getAuxById().values();
               listener.onDeviceListReceived(device, CollectionsKt.toMutableList(values));
            }
         }
      }
   };
   public static final int MAX_CONNECTIONS = 8;
   public static final FretboardListenerHub INSTANCE = new FretboardListenerHub();
   public static final HashMap auxCache = new HashMap();

   public final BleCentralCallback getBroadcaster() {
      return broadcaster;
   }

   /**
    * Duplicates are not checked, so adding the same listener twice makes it receive every callback
    * twice.
    */
   public final void addListener(BleCentralCallback listener) {
      synchronized (listeners) {
         listeners.add(listener);
      }
   }

   /**
    * List.remove drops only the first occurrence, so a listener added twice needs two calls.
    */
   public final void removeListener(BleCentralCallback listener) {
      synchronized (listeners) {
         listeners.remove(listener);
      }
   }

   // Cached aux entries ordered by id.
   public final List getSortedAux() {
      // Copies the cache values, sorts the copy with FretboardIdComparator and returns a new
      // mutable list, leaving the cache untouched. Example: ids cached as 5, 2, 9 come back as 2,
      // 5, 9.
      Collection values = auxById.values();
      return CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith((Iterable) CollectionsKt.toMutableList(values), new FretboardIdComparator()));
   }

   public static final List getListeners() {
      return listeners;
   }

   public static final HashMap getAuxById() {
      return auxById;
   }
}
