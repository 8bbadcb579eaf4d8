/*
 * OnRanCallback.onRunningStatus delivers this status record. It adds threshold checks over its
 * signed byte fields.
 */
package com.quarolio.nativelib;

public class BleCentralRunningStatusT {
    public byte battery;
    public byte charging;
    public byte temperature;
    public byte humidity;
    public int useTime;

    @Override
    public String toString() {
        return "BleCentralRunningStatusT{" +
                "battery=" + battery +
                ", charging=" + charging +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", useTime=" + useTime +
                '}';
    }

    /**
     * The comparison is strict, so 20 gives false and 21 gives true. Because the byte is signed, a
     * raw value above 127 reads as negative and fails.
     */
    public Boolean isBatteryEnough() {
        return this.battery > 20;
    }

    public Boolean isTemperatureSuitable() {
        // The range 20 to 28 is inclusive. isTemperatureLow covers values below 20, so a value
        // such as 30 is neither suitable nor low.
        return this.temperature >= 20 && this.temperature <= 28;
    }

    public Boolean isTemperatureLow() {
        return this.temperature < 20;
    }

    /**
     * The range 40 to 70 is inclusive, and isHumidityLow covers values below 40 in the same way.
     */
    public Boolean isHumiditySuitable() {
        return this.humidity >= 40 && this.humidity <= 70;
    }

    public Boolean isHumidityLow() {
        return this.humidity < 40;
    }
}
