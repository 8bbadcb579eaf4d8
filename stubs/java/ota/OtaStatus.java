// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers.
package ota;

/**
 * Stages of an upgrade, with the numbers the listeners' onStateChanged/onStatusChanged(int) get:
 * the pages open their progress dialog on 3 (the image is set, the upgrade about to start) and
 * show the result on 5.
 */
public enum OtaStatus {
    IDLE(0), PREPARING(1), READY(3), UPGRADING(4), SUCCESS(5), FAILED(6);

    public final int code;

    OtaStatus(int code) {
        this.code = code;
    }
}
