// Stand-in for android-midi-lib (com.leff.midi, served only by JitPack): a small working
// replacement of the members this app calls, written from its callers.
package com.leff.midi.event.meta;

/** Tempo: microseconds per quarter note. */
public class Tempo extends MetaEvent {
    public static final int DEFAULT_MPQN = 500000;

    private int mMPQN;

    public Tempo(long tick, long delta, int mpqn) {
        super(tick, delta, TEMPO, new byte[]{(byte) (mpqn >> 16), (byte) (mpqn >> 8), (byte) mpqn});
        this.mMPQN = mpqn;
    }

    public int getMpqn() {
        return mMPQN;
    }

    public float getBpm() {
        return 60000000f / mMPQN;
    }

    public void setMpqn(int mpqn) {
        this.mMPQN = mpqn;
        mData[0] = (byte) (mpqn >> 16);
        mData[1] = (byte) (mpqn >> 8);
        mData[2] = (byte) mpqn;
    }

    public void setBpm(float bpm) {
        setMpqn(Math.round(60000000f / bpm));
    }
}
