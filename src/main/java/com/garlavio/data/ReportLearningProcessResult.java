/*
 * Result type whose data is an immutable record of three int progress values and a completion
 * flag; only the outer data reference can be replaced.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportLearningProcessResult extends BaseResult {

    private Data data;
    public static final int $stable = 8;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {

        private final boolean videoIsCompleted;
        private final int videoPlayMillisecond;
        private final int videoProcessMillisecond;
        private final int videoProcessPercentage;
        public static final int $stable = 0;

        public Data() {
            // Mask 15 sets all four bits, so the no-arg Data is 0, 0, 0, false.
            this(0, 0, 0, false, 15, (DefaultConstructorMarker)null);
        }

        /**
         * Arguments are stored as given with no range check, so a percentage above 100 or a
         * negative count is kept.
         */
        public Data(int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted) {
            this.videoProcessPercentage = videoProcessPercentage;
            this.videoProcessMillisecond = videoProcessMillisecond;
            this.videoPlayMillisecond = videoPlayMillisecond;
            this.videoIsCompleted = videoIsCompleted;
        }

        // Uses the default value for each parameter whose bit is set in mask.
        public Data(int videoProcessPercentage, int videoProcessMillisecond, int videoPlayMillisecond, boolean videoIsCompleted, int mask, DefaultConstructorMarker marker) {
            // Example: mask 8 keeps the three ints passed in and forces videoIsCompleted to false;
            // marker is never read.
            this((mask & 1) != 0 ? 0 : videoProcessPercentage,
                    (mask & 2) != 0 ? 0 : videoProcessMillisecond,
                    (mask & 4) != 0 ? 0 : videoPlayMillisecond,
                    (mask & 8) != 0 ? false : videoIsCompleted);
        }

        public final boolean getVideoIsCompleted() {
            return this.videoIsCompleted;
        }

        public final int getVideoPlayMillisecond() {
            return this.videoPlayMillisecond;
        }

        public final int getVideoProcessMillisecond() {
            return this.videoProcessMillisecond;
        }

        public final int getVideoProcessPercentage() {
            return this.videoProcessPercentage;
        }
    }
}
