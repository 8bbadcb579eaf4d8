/*
 * Holds one lazily created, process-wide DeviceRegistry. It is a TransferEventDispatcher whose
 * listener list is a synchronized ArrayList. Callers reach it through the static accessor, whose
 * acquire creates the registry under a lock on first use.
 */
package device.link;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import device.transfer.TransferEventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceRegistry extends TransferEventDispatcher {
   public static final DeviceRegistry.RegistryAccessor accessor = new DeviceRegistry.RegistryAccessor(null);
   /** The accessor under the name the device pages call it by. */
   public static final DeviceRegistry.RegistryAccessor Companion = accessor;
   public static final int DEFAULT_LIMIT = 8;
   /**
    * Public and mutable, and setInstance can replace it, after which acquire returns the new
    * registry.
    */
   public static DeviceRegistry instance;
   public final List devices;

   public static final DeviceRegistry getInstance() {
      return instance;
   }

   public static final void setInstance(DeviceRegistry registry) {
      instance = registry;
   }

   @Override
   public List getListeners() {
      return this.devices;
   }

   public DeviceRegistry() {
      // The synchronized wrapper guards individual adds and removes. Iterating the list still
      // requires holding its lock.
      List list = Collections.synchronizedList(new ArrayList());
      Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(...)");
      this.devices = list;
   }

   public static final class RegistryAccessor {
      public RegistryAccessor() {
      }

      /**
       * Locking on the accessor means that two threads calling acquire together create only one
       * registry.
       */
      public final synchronized DeviceRegistry acquire() {
         DeviceRegistry registry = this.getOrCreateInstance();
         Intrinsics.checkNotNull(registry);
         return registry;
      }

      /**
       * The shared registry, the same one acquire creates under the lock.
       */
      public final DeviceRegistry getInstance() {
         return this.acquire();
      }

      /**
       * This method takes no lock itself. acquire and getInstance hold the accessor lock when they
       * call it.
       */
      public final DeviceRegistry getOrCreateInstance() {
         if (DeviceRegistry.getInstance() == null) {
            DeviceRegistry.setInstance(new DeviceRegistry());
         }

         return DeviceRegistry.getInstance();
      }

      public RegistryAccessor(DefaultConstructorMarker marker) {
         this();
      }
   }
}
