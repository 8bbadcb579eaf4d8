/*
 * Callback that receives the samples fragment once it reports itself ready.
 */
package app.base.hilt;

public interface SamplesFragmentListener {
   void onSamplesFragmentReady(LoopTunerSamplesFragment samplesFragment);
}
