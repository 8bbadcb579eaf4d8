/*
 * One-method interface for code that acts on a MetronomeActivity passed to visit.
 */
package app.metronome;

import androidx.annotation.NonNull;

import com.garlavio.metronome.pages.MetronomeActivity;

public interface MetronomeActivityVisitor {
    void visit(@NonNull MetronomeActivity metronome);
}
