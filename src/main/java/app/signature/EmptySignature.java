package app.signature;

import java.security.MessageDigest;

import x9.f_2;

/**
 * Signature that adds nothing to the digest; use the shared INSTANCE.
 */
public final class EmptySignature implements f_2 {

   public static final EmptySignature INSTANCE;

   public EmptySignature() {
   }

   public static EmptySignature getInstance() {
      return INSTANCE;
   }

   @Override
   public void a(MessageDigest messageDigest) {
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
