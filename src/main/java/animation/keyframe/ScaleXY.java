/*
 * Mutable pair of x and y scale factors. isEqualTo compares both with exact float equality, and
 * toString prints them as, for example, 2.0x0.5.
 */
package animation.keyframe;

public class ScaleXY {

   public float x;
   public float y;

   /**
    * Defaults to 1 on both axes, the identity scale.
    */
   public ScaleXY() {
      this(1.0F, 1.0F);
   }

   public ScaleXY(float x, float y) {
      super();
      this.x = x;
      this.y = y;
   }

   public boolean isEqualTo(float x, float y) {
      return this.x == x && this.y == y;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public void set(float x, float y) {
      this.x = x;
      this.y = y;
   }

   @Override
   public String toString() {
      return this.getX() + "x" + this.getY();
   }
}
