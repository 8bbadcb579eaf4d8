// Stand-in for the instruments' firmware-upgrade (OTA) SDK, which no registry serves: a plain
// replacement of the members this app calls, written from its callers. It streams the firmware
// file over the upgrade characteristics in order and reports progress; it knows no device reply.
package ota;

/** Stages of an upgrade. */
public enum OtaStatus {
    IDLE, PREPARING, UPGRADING, SUCCESS, FAILED
}
