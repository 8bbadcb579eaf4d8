/*
 * Glide key that pairs a wrapped key with bits of the configuration's uiMode, so the same resource
 * cached under different modes gets different keys. Both parts take part in the digest, equals and
 * hashCode.
 */
package app.signature;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

/** Returns signature that takes into account Android uiMode option and application version.
 * 
 */
public final class UiModeSignature implements Key {

   public final int uiMode;
   public final Key wrapped;

   public UiModeSignature(int uiMode, Key wrapped) {
      this.uiMode = uiMode;
      this.wrapped = wrapped;
   }

   public static Key create(Context context) {
      Key signature = AppVersionSignature.getSignature(context);
      // Keeps only the uiMode bits selected by mask 48, so other uiMode bits do not change the
      // key.
      int uiMode = context.getResources().getConfiguration().uiMode & 48;
      return new UiModeSignature(uiMode, signature);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      this.wrapped.updateDiskCacheKey(messageDigest);
      // Digests the wrapped key first, then uiMode as four big-endian bytes; for uiMode 32 those
      // are 00 00 00 20.
      messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof UiModeSignature) {
         UiModeSignature that = (UiModeSignature)o;
         if (this.uiMode == that.uiMode && this.wrapped.equals(that.wrapped)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      return Util.hashCode(this.wrapped, this.uiMode);
   }
}
