package com.garlavio.g1.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Volume mix stored with a song (the user's own and the song's default). It carries no levels of
 * its own here; it is created, copied through a parcel and kept on the song.
 */
public final class SongVolume implements Parcelable {
    public static final Parcelable.Creator<SongVolume> CREATOR = new Creator();

    public SongVolume() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final class Creator implements Parcelable.Creator<SongVolume> {
        @Override
        public SongVolume createFromParcel(Parcel parcel) {
            return new SongVolume();
        }

        @Override
        public SongVolume[] newArray(int size) {
            return new SongVolume[size];
        }
    }
}
