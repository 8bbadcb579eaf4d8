package animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * The base class always returns the fixed value. Subclasses can override getValue(LottieFrameInfo) to
 * compute the value from frame data.
 */
public class AnimatableValue {

   public BaseKeyframeAnimation valueCallback;
   public final LottieFrameInfo evaluator = new LottieFrameInfo();
   public Object value;

   public AnimatableValue(Object value) {
      this.value = value;
   }

   public Object getValue(LottieFrameInfo frameInfo) {
      return this.value;
   }

   /**
    * Packs the frame arguments through evaluator.set and hands the result to the overridable
    * getValue(LottieFrameInfo).
    */
   public final Object getValue(float frameStart, float frameEnd, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
      LottieFrameInfo frameInfo = this.evaluator.set(frameStart, frameEnd, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
      return this.getValue(frameInfo);
   }

   public final void setValueCallback(BaseKeyframeAnimation valueCallback) {
      this.valueCallback = valueCallback;
   }
}
