/*
 * Holds one animation keyframe, with its start and end values, the frames it covers and optional
 * interpolators, and turns that frame span into progress between 0 and 1 of the owning
 * composition. Progress bounds and typed start and end values are computed on first request and
 * then cached in mutable fields. Each cache starts at a marker value that means not yet computed.
 * Without a composition, as with the single-value constructor, the keyframe spans progress 0 to 1
 * and has no interpolators, so it reports itself static.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {

   public final LottieComposition composition;
   public final Object startValue;
   public Object endValue;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final float startFrame;
   /**
    * endFrame may be null; getEndProgress then treats the keyframe as running to progress 1.
    */
   public Float endFrame;
   /**
    * The four typed caches start at marker values, and the typed getters compare against those
    * markers to decide whether the raw value still has to be unboxed.
    */
   public float cachedStartValue;
   public float cachedEndValue;
   public int cachedStartInt;
   public int cachedEndInt;
   /**
    * Both progress caches start at Float.MIN_VALUE, which the progress getters read as not yet
    * computed.
    */
   public float startProgress;
   public float endProgress;
   public PointF startPoint;
   public PointF endPoint;

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.cachedStartValue = -3.9876458E6F;
      this.cachedEndValue = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Takes separate x and y interpolators with no single interpolator; the three-interpolator
    * constructor below sets all of them.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedStartValue = -3.9876458E6F;
      this.cachedEndValue = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedStartValue = -3.9876458E6F;
      this.cachedEndValue = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Static keyframe that holds one value for both ends. With no composition, its start and end
    * progress fall back to 0 and 1.
    */
   public Keyframe(Object startValue) {
      this.cachedStartValue = -3.9876458E6F;
      this.cachedEndValue = -3.9876458E6F;
      this.cachedStartInt = 784923401;
      this.cachedEndInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.startPoint = null;
      this.endPoint = null;
      this.composition = null;
      this.startValue = startValue;
      this.endValue = startValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * Half-open range: true when startProgress <= progress < endProgress, so a progress exactly at
    * the end is not contained.
    */
   public boolean containsProgress(float progress) {
      return progress >= this.getStartProgress() && progress < this.getEndProgress();
   }

   public float getEndProgress() {
      if (this.composition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               // Adds the frame span, as a fraction of the composition's duration, to the start
               // progress. Example: a composition starting at frame 0 and lasting 100 frames, with
               // a keyframe on frames 25 to 50, gives start 0.25 and end 0.25 + 25/100 = 0.5.
               this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
            }
         }

         return this.endProgress;
      }
   }

   /**
    * Unboxes endValue as a Float on first call. It throws ClassCastException if endValue holds
    * another type, or NullPointerException if it is null.
    */
   public float getEndValueFloat() {
      if (this.cachedEndValue == -3.9876458E6F) {
         this.cachedEndValue = (Float)this.endValue;
      }

      return this.cachedEndValue;
   }

   /**
    * Same caching for int values; endValue must be an Integer.
    */
   public int getEndValueInt() {
      if (this.cachedEndInt == 784923401) {
         this.cachedEndInt = (Integer)this.endValue;
      }

      return this.cachedEndInt;
   }

   public float getStartProgress() {
      if (this.composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            // Divides the offset of startFrame from the composition's start frame by the duration
            // in frames. With start frame 10, duration 100 and startFrame 35, this gives 0.25.
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
         }

         return this.startProgress;
      }
   }

   public float getStartValueFloat() {
      if (this.cachedStartValue == -3.9876458E6F) {
         this.cachedStartValue = (Float)this.startValue;
      }

      return this.cachedStartValue;
   }

   /**
    * Same caching for int values; startValue must be an Integer.
    */
   public int getStartValueInt() {
      if (this.cachedStartInt == 784923401) {
         this.cachedStartInt = (Integer)this.startValue;
      }

      return this.cachedStartInt;
   }

   /**
    * A keyframe counts as static when none of its three interpolators is set.
    */
   public boolean isStatic() {
      return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
   }

   @Override
   public String toString() {
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + "}";
   }
}
