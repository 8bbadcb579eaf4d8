/*
 * Glide key that adds nothing to the disk-cache digest, shared as one INSTANCE built in the static
 * block. Without an equals override, keys compare by identity.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

   public static final EmptySignature INSTANCE;

   public EmptySignature() {
   }

   public static EmptySignature getInstance() {
      return INSTANCE;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }

   static {
      EmptySignature instance = new EmptySignature();
      INSTANCE = instance;
   }
}
