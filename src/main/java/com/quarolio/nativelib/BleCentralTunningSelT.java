/*
 * OnRanCallback.onTunningSel delivers this record. toString prints freq as a signed short and
 * delta as a signed byte.
 */
package com.quarolio.nativelib;

public class BleCentralTunningSelT {
    public byte tunningLine;
    public byte tunningResult;
    public short freq;
    public byte delta;

    @Override
    public String toString() {
        return "BleCentralTunningSelT{" +
                "tunningLine=" + tunningLine +
                ", tunningResult=" + tunningResult +
                ", freq=" + freq +
                ", delta=" + delta +
                '}';
    }
}
