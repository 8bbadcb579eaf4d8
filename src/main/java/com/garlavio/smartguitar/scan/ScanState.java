/*
 * Scan screen states, modelled as nested subclasses of one abstract type: idle, stopped, an error
 * carrying a message, and a results state. The results state holds the scan result map together
 * with scanning and filtered flags. Idle and stopped are single shared instances, so they can be
 * compared by identity; results and error states are created for each update.
 */
package com.garlavio.smartguitar.scan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class ScanState {

    public static final class ResultsState extends ScanState {
        /**
         * Unlike scanResults, the two flags are not final, so they can be changed on an existing
         * state.
         */
        public boolean filtered;
        public final Map scanResults;
        public boolean scanning;

        // Omitted flags, as marked in the mask, default to false.
        public ResultsState(Map map, boolean scanning, boolean filtered, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 has bits 2 and 4 set, so both flags become false whatever was
            // passed; mask 2 keeps the given filtered value.
            this(map, (mask & 2) != 0 ? false : scanning, (mask & 4) != 0 ? false : filtered);
        }

        public final Map getScanResults() {
            return this.scanResults;
        }

        public final boolean isFiltered() {
            return this.filtered;
        }

        public final boolean isScanning() {
            return this.scanning;
        }

        public ResultsState(Map scanResults, boolean scanning, boolean filtered) {
            Intrinsics.checkNotNullParameter(scanResults, "scanResults");
            this.scanResults = scanResults;
            this.scanning = scanning;
            this.filtered = filtered;
        }
    }

    public static final class IdleState extends ScanState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class StoppedState extends ScanState {
        public static final StoppedState INSTANCE = new StoppedState();
    }

    public static final class ErrorState extends ScanState {
        public final String message;

        public ErrorState(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
