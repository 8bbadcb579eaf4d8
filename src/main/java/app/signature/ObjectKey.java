/*
 * Glide key wrapping any non-null object; construction rejects null. The disk-cache digest is fed
 * the object's toString bytes, while equals and hashCode defer to the object's own.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

   public final Object object;

   public ObjectKey(Object object) {
      this.object = Preconditions.checkNotNull(object);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      // Example: ObjectKey("42") adds the bytes of the text 42 in Key.CHARSET, the same bytes as
      // ObjectKey(42).
      byte[] objectBytes = this.object.toString().getBytes(Key.CHARSET);
      messageDigest.update(objectBytes);
   }

   @Override
   public String toString() {
      return "ObjectKey{object=" + this.object + '}';
   }

   @Override
   public boolean equals(Object o) {
      boolean equal;
      if (o instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)o;
         equal = this.object.equals(other.object);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return this.object.hashCode();
   }
}
