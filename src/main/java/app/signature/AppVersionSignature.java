/*
 * Builds a Glide signature key from the app's versionCode and caches one key per package name, so
 * cached entries differ between app versions.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/** A utility class for generating a cache signature that combines application versionCode. */
public abstract class AppVersionSignature {

   /**
    * Shared across threads. Entries are never removed, so each package resolves its key only once
    * while this class stays loaded.
    */
   public static final ConcurrentMap signatureCache = new ConcurrentHashMap();

   public static PackageInfo getPackageInfo(Context context) {
      PackageInfo info;
      try {
         PackageManager packageManager = context.getPackageManager();
         info = packageManager.getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), (Throwable)e);
         info = null;
      }

      return info;
   }

   public static String getVersionString(PackageInfo packageInfo) {
      String version;
      if (packageInfo != null) {
         version = String.valueOf(packageInfo.versionCode);
      } else {
         // Without package info, a random UUID is used instead. Because the key is then cached, it
         // stays fixed for this cache's lifetime but matches no key from an earlier cache.
         version = UUID.randomUUID().toString();
      }

      return version;
   }

   public static Key getSignature(Context context) {
      String packageName = context.getPackageName();
      Key result = (Key)signatureCache.get(packageName);
      if (result == null) {
         Key inserted = createSignature(context);
         // putIfAbsent settles races: if another thread stored a key first, that key is returned
         // to both threads and this one is dropped.
         Key existing = (Key)signatureCache.putIfAbsent(packageName, inserted);
         result = existing != null ? existing : inserted;
      }

      return result;
   }

   public static Key createSignature(Context context) {
      String versionCodeString = getVersionString(getPackageInfo(context));
      return new ObjectKey(versionCodeString);
   }
}
