/*
 * Plain record of three bytes plus a byte array of any length.
 */
package com.quarolio.nativelib;

public class BleCentralMetronomeT {
    public byte enable;
    public byte bpm;
    public byte beats;
    public byte[] sounds;
}
