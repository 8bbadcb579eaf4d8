/*
 * Immutable Parcelable value for one question: a completion flag, an optional list of
 * QuestionOption answers, an id, a sort order, a total count, body and sub-body text, and a
 * nullable multiple flag. writeToParcel and Creator.createFromParcel must visit the fields in
 * exactly the same order. Each nullable Integer, Boolean or list is preceded by an int presence
 * flag so that null survives the round trip. Options are embedded inline through QuestionOption's
 * own writeToParcel and CREATOR, so the parcel layouts of the two classes are coupled.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class Question implements Parcelable {

    private final boolean isCompleted;
    private final List<QuestionOption> questionAnswerOptionList;
    private final String questionId;
    /**
     * Boxed so it can be null; the parcel format keeps null apart from 0, just as it does for
     * isMultiple and false.
     */
    private final Integer sortOrder;
    private final int totalCount;
    private final String questionBody;
    private final String questionSubBody;
    private final Boolean isMultiple;
    public static final Parcelable.Creator<Question> CREATOR = new Creator();
    public static final int $stable = 8;

    /**
     * 255 is 1+2+...+128, so all eight mask bits are set and every field takes its default: false,
     * null, or 0 for totalCount.
     */
    public Question() {
        this(false, null, null, null, 0, null, null, null, 255, null);
    }

    public Question(boolean isCompleted, List<QuestionOption> questionAnswerOptionList, String questionId, Integer sortOrder, int totalCount, String questionBody, String questionSubBody, Boolean isMultiple) {
        this.isCompleted = isCompleted;
        this.questionAnswerOptionList = questionAnswerOptionList;
        this.questionId = questionId;
        this.sortOrder = sortOrder;
        this.totalCount = totalCount;
        this.questionBody = questionBody;
        this.questionSubBody = questionSubBody;
        this.isMultiple = isMultiple;
    }

    // Uses the default value for each parameter whose bit is set in mask.
    public Question(boolean isCompleted, List questionAnswerOptionList, String questionId, Integer sortOrder, int totalCount, String questionBody, String questionSubBody, Boolean isMultiple, int mask, DefaultConstructorMarker marker) {
        // Example: mask 20 (4 | 16) replaces questionId with null and totalCount with 0, and keeps
        // the other six arguments; marker is never read.
        this((mask & 1) != 0 ? false : isCompleted,
                (mask & 2) != 0 ? null : questionAnswerOptionList,
                (mask & 4) != 0 ? null : questionId,
                (mask & 8) != 0 ? null : sortOrder,
                (mask & 16) != 0 ? 0 : totalCount,
                (mask & 32) != 0 ? null : questionBody,
                (mask & 64) != 0 ? null : questionSubBody,
                (mask & 128) != 0 ? null : isMultiple);
    }

    public final List<QuestionOption> getQuestionAnswerOptionList() {
        return this.questionAnswerOptionList;
    }

    public final String getQuestionBody() {
        return this.questionBody;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final String getQuestionSubBody() {
        return this.questionSubBody;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    public final Boolean isMultiple() {
        return this.isMultiple;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Layout: isCompleted as 1 or 0, list flag [size, options], questionId, sortOrder flag
        // [value], totalCount, questionBody, questionSubBody, isMultiple flag [value].
        out.writeInt(this.isCompleted ? 1 : 0);
        List<QuestionOption> optionList = this.questionAnswerOptionList;
        // A null list writes only 0. An empty list writes 1 then size 0, so the reader restores an
        // empty list rather than null. Two options write 1, 2, then each option's two strings.
        if (optionList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(optionList.size());
            for (QuestionOption option : optionList) {
                // Each element must be non-null because its own writeToParcel is called on it; no
                // class tag is written, so the reader has to use QuestionOption.CREATOR.
                option.writeToParcel(out, flags);
            }
        }

        out.writeString(this.questionId);
        Integer order = this.sortOrder;
        // A sortOrder of 0 writes 1, 0 while null writes only 0, so the two stay distinct.
        if (order == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(order);
        }

        out.writeInt(this.totalCount);
        out.writeString(this.questionBody);
        out.writeString(this.questionSubBody);
        Boolean multiple = this.isMultiple;
        // true writes 1, 1, false writes 1, 0, and null writes 0.
        if (multiple == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(multiple ? 1 : 0);
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<Question> {
        @Override
        public final Question createFromParcel(Parcel parcel) {
            boolean isCompleted = parcel.readInt() != 0;
            ArrayList<QuestionOption> optionList;
            // Reads mirror writeToParcel exactly; one read too many or too few shifts every later
            // field.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                optionList = new ArrayList<>(size);

                for (int index = 0; index != size; ++index) {
                    QuestionOption option = QuestionOption.CREATOR.createFromParcel(parcel);
                    optionList.add(option);
                }
            } else {
                optionList = null;
            }

            String questionId = parcel.readString();
            Integer sortOrder;
            if (parcel.readInt() == 0) {
                sortOrder = null;
            } else {
                sortOrder = parcel.readInt();
            }

            int totalCount = parcel.readInt();
            String questionBody = parcel.readString();
            String questionSubBody = parcel.readString();
            Boolean isMultiple;
            if (parcel.readInt() == 0) {
                isMultiple = null;
            } else {
                isMultiple = parcel.readInt() != 0;
            }

            return new Question(isCompleted, optionList, questionId, sortOrder, totalCount, questionBody, questionSubBody, isMultiple);
        }

        @Override
        public final Question[] newArray(int size) {
            return new Question[size];
        }
    }
}
