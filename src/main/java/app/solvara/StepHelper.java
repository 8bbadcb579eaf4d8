/*
 * Keeps an undo history of lyric line edits, with index pointing at the current step and -1
 * meaning none. push drops the redo tail, appends, and points at the new last step; canUndo and
 * canRedo only compare index with the list bounds.
 */
package app.solvara;

import app.lyrics.edit.LyricLineEdit;

import java.util.ArrayList;
import java.util.List;

public final class StepHelper {
    public static final Companion Companion = new Companion();

    public int index;
    public final List<LyricLineEdit> steps;

    public StepHelper() {
        List<LyricLineEdit> arrayList = new ArrayList<>();
        this.steps = arrayList;
        this.index = -1;
    }

    public final void push(LyricLineEdit lyricLineEdit) {
        int current = index;
        // Drop the steps after the current one before recording a new step
        if (current < this.steps.size() - 1) {
            this.steps.subList(current + 1, this.steps.size()).clear();
        }

        this.steps.add(lyricLineEdit);
        // Example: with steps a, b, c and index 0, pushing d leaves a, d and index 1.
        index = this.steps.size() - 1;
    }

    public final boolean canUndo() {
        return index >= 0;
    }

    public final boolean canRedo() {
        return index < this.steps.size() - 1;
    }

    public final int getIndex() {
        return index;
    }

    public final List<LyricLineEdit> getSteps() {
        return steps;
    }

    /**
     * No bounds check; callers must keep index between -1 and size minus 1.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public static final class Companion {
        public Companion() {}
    }
}
