/*
 * Parcelable pair of nullable strings, an answer id and its body, used as the element type of
 * Question's option list. writeToParcel writes answerId then answerBody, and the Creator reads
 * them back in that order; Question embeds these two strings inline for each option.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QuestionOption implements Parcelable {

    private final String answerId;
    private final String answerBody;
    public static final Parcelable.Creator<QuestionOption> CREATOR = new Creator();
    public static final int $stable = 0;

    public QuestionOption() {
        // Mask 3 sets both bits, so both fields default to null.
        this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
    }

    public QuestionOption(String answerId, String answerBody) {
        this.answerId = answerId;
        this.answerBody = answerBody;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public QuestionOption(String answerId, String answerBody, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : answerId, (mask & 2) != 0 ? null : answerBody);
    }

    public final String getAnswerBody() {
        return this.answerBody;
    }

    public final String getAnswerId() {
        return this.answerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.answerId);
        out.writeString(this.answerBody);
    }

    public static final class Creator implements android.os.Parcelable.Creator<QuestionOption> {
        @Override
        public final QuestionOption createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString fills answerId and
            // the second fills answerBody, matching the write order.
            return new QuestionOption(parcel.readString(), parcel.readString());
        }

        @Override
        public final QuestionOption[] newArray(int size) {
            return new QuestionOption[size];
        }
    }
}
