package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * The base class always returns the fixed value. Subclasses can override getValue(FrameInfo) to
 * compute the value from frame data.
 */
public class AnimatableValue {

   public BaseKeyframeAnimation valueCallback;
   public final FrameInfo evaluator = new FrameInfo();
   public Object value;

   public AnimatableValue(Object value) {
      this.value = value;
   }

   public Object getValue(FrameInfo frameInfo) {
      return this.value;
   }

   /**
    * Packs the frame arguments through evaluator.set and hands the result to the overridable
    * getValue(FrameInfo).
    */
   public final Object getValue(float frameStart, float frameEnd, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
      FrameInfo frameInfo = this.evaluator.set(frameStart, frameEnd, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
      return this.getValue(frameInfo);
   }

   public final void setValueCallback(BaseKeyframeAnimation valueCallback) {
      this.valueCallback = valueCallback;
   }
}
