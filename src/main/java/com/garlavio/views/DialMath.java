/*
 * Geometry helpers for a radial dial spanning 270°, from 135° to 405°. Values map to angles and
 * back, and padded view sizes become a center and radius held in Bounds. AngleTracker sums
 * successive raw angles into one continuous rotation. The helper methods keep no state; only
 * AngleTracker changes its own two fields between calls.
 */
package com.garlavio.views;

import kotlin.math.MathKt;

import kotlin.ranges.RangesKt;

/**
 * Geometrihjälpare för en radiell ratt.
 */
public final class DialMath {

    /**
     * Informationshållare för dialens beräknade utrymme.
     */
    public static final class Bounds {
        public final float centerX, centerY, radius;
        public Bounds(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        public float getCenterX() {
            return this.centerX;
        }
        public float getCenterY() {
            return this.centerY;
        }
        public float getRadius() {
            return this.radius;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Bounds)) return false;
            Bounds b = (Bounds) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and
            // hashCode uses Float.hashCode on the same three fields, so equal Bounds always hash
            // alike.
            return Float.compare(this.centerX, b.centerX) == 0 &&
                    Float.compare(this.centerY, b.centerY) == 0 &&
                    Float.compare(this.radius, b.radius) == 0;
        }

        @Override
        public int hashCode() {
            int result = Float.hashCode(centerX);
            result = 31 * result + Float.hashCode(centerY);
            result = 31 * result + Float.hashCode(radius);
            return result;
        }
        @Override
        public String toString() {
            return "Bounds(centerX=" + centerX + ", centerY=" + centerY + ", radius=" + radius + ")";
        }
    }

    /**
     * Hjälpklass som följer vinkeldeltan mellan anrop
     * och ackumulerar rörelse utan hopp när vinkeln passerar ±180°.
     */
    public static final class AngleTracker {
        public float lastAngle;
        public float totalAngle;

        /**
         * Argument order is the accumulated total first, then the last raw angle.
         */
        public AngleTracker(float totalAngle, float lastAngle) {
            this.lastAngle = lastAngle;
            this.totalAngle = totalAngle;
        }
        public float track(float angleDeg) {
            // Korrekt wrap: minimal delta i intervallet [-180, 180]
            float delta = ((angleDeg - lastAngle + 540f) % 360f) - 180f;
            // Example: lastAngle 170 and angleDeg -170 give (-340 + 540) % 360 - 180 = 20, so the
            // total grows by 20 instead of dropping by 340. The delta stays in [-180, 180) while
            // the raw difference is above -540, because Java's % keeps the sign of the dividend.
            totalAngle += delta;
            lastAngle = angleDeg;
            return totalAngle;
        }
    }

    public static final DialMath INSTANCE = new DialMath();

    /** Vinkel (135°..405°) för ett värde inom 0..maxValue. */
    public final float angleFromValue(int value, int maxValue) {
        // A maxValue below 1 counts as 1, which also keeps the divisor nonzero, and value is
        // clamped to 0..max. Example: value 50 with max 100 gives 135 + 50 * 270 / 100 = 270.
        float clamped = RangesKt.coerceIn(value, 0, RangesKt.coerceAtLeast(maxValue, 1));
        return 135f + clamped * 270f / RangesKt.coerceAtLeast(maxValue, 1);
    }

    /** Konvertera config (paddings etc.) till (cx, cy, radius). */
    public final Bounds computeBounds(
            int widthPx, int heightPx,
            int paddingLeftPx, int paddingTopPx, int paddingRightPx, int paddingBottomPx,
            float strokeWidthPx
    ) {
        int availWidth  = RangesKt.coerceAtLeast(widthPx  - paddingLeftPx - paddingRightPx,  0);
        int availHeight = RangesKt.coerceAtLeast(heightPx - paddingTopPx - paddingBottomPx, 0);
        float cx = paddingLeftPx + availWidth  / 2f;
        float cy = paddingTopPx  + availHeight / 2f;
        // The whole stroke width comes off the half-size. Example: a 200x100 view with 10px
        // padding on each side and stroke 4 gives 180x80 of space, center (100, 50) and radius 40
        // - 4 = 36. Negative space becomes 0, so the radius is then 0.
        float radius = RangesKt.coerceAtLeast(Math.min(availWidth, availHeight) / 2f - strokeWidthPx, 0f);
        return new Bounds(cx, cy, radius);
    }

    /** Normalisera vinkel relativt 135° till intervallet [0, 360). */
    public final float normalizeAngle(float angleDeg) {
        // The first remainder can be negative, so adding 360 and taking % again lands the result
        // in [0, 360). Example: 90 gives -45, then 315, and 135 gives 0.
        return ((angleDeg - 135f) % 360f + 360f) % 360f;
    }

    /** Beräkna värde (0..maxValue) från en vinkel som begränsas till [0°, 270°]. */
    public final int valueFromAngle(float angleDeg, int maxValue) {
        // Angles above 270 map to maxValue and negative ones map to 0. Example: 135 with maxValue
        // 100 gives 0.5 * 100 = 50, rounded to the nearest int.
        float clamped = RangesKt.coerceIn(angleDeg, 0f, 270f);
        return MathKt.roundToInt((clamped / 270f) * RangesKt.coerceAtLeast(maxValue, 1));
    }
}
