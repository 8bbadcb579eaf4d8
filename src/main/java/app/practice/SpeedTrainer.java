/*
 * Raises a practice tempo in steps. Each nextStep adds 25 times a multiplier, chosen by the step
 * count, to a running total and reports the resulting BPM to the listener. The multiplier comes
 * from a static table keyed by step thresholds, and reset returns everything to zero and reports
 * that too.
 */
package app.practice;

import org.jetbrains.annotations.NotNull;

import java.util.TreeMap;

public final class SpeedTrainer {

    public static final Companion Companion = new Companion();

    @NotNull
    public static TreeMap bpmMultipliers;
    public final int stepSize;

    @NotNull
    public final Listener listener;
    public int accumulatedBpm;
    public int step;
    public int targetBpm;

    public SpeedTrainer(int targetBpm, @NotNull Listener callback) {
        this.step = 0;
        this.accumulatedBpm = 0;
        this.stepSize = 25;
        this.targetBpm = targetBpm;
        this.listener = callback;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public interface Listener {
        void onBpmChanged(int bpm);
    }

    static {
        bpmMultipliers = new TreeMap<>();
        bpmMultipliers.put(1, 1.0f);
        bpmMultipliers.put(5, 1.1f);
        bpmMultipliers.put(10, 1.3f);
        bpmMultipliers.put(20, 1.5f);
        bpmMultipliers.put(40, 1.7f);
        bpmMultipliers.put(60, 1.9f);
        bpmMultipliers.put(80, 2.1f);
        bpmMultipliers.put(120, 2.3f);
        bpmMultipliers.put(180, 2.5f);
        bpmMultipliers.put(270, 2.7f);
        bpmMultipliers.put(360, 2.9f);
        bpmMultipliers.put(720, 3.1f);
    }

    /**
     * floorKey picks the largest threshold not above the step: step 7 uses key 5, giving 1.1,
     * while step 0 or below has no key and gets 1.0.
     */
    public final float multiplierFor(int bpm) {
        Integer key = (Integer) bpmMultipliers.floorKey(bpm);
        if (key == null) return 1.0f;

        Float result = (Float) bpmMultipliers.get(key);
        return result != null ? result : 1.0f;
    }

    /**
     * Returns 1.2 only when both arguments are equal, otherwise 1.0.
     */
    public final float ratioForSteps(int target, int current) {
        return target == current ? 1.2f : 1.0f;
    }

    public final int currentBpm() {
        // Example: after steps 1 to 5 the total is 25+25+25+25+28=128 (step 5 rounds 27.5 to 28),
        // so this returns 128, or round(128×1.2)=154 when step equals targetBpm.
        return Math.round(accumulatedBpm * ratioForSteps(targetBpm, step));
    }

    public final void reset() {
        step = 0;
        accumulatedBpm = 0;
        listener.onBpmChanged(currentBpm());
    }

    public final void nextStep() {
        step++;
        float multiplier = multiplierFor(step);
        int increment = Math.round(stepSize * multiplier);
        accumulatedBpm += increment;
        listener.onBpmChanged(currentBpm());
    }

    /**
     * Clears only the step count and reports nothing, so later steps restart the multiplier table
     * but keep adding to the existing total.
     */
    public final void resetStep() {
        step = 0;
    }
}
