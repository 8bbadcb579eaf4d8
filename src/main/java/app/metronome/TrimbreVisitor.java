/*
 * One-method interface for code that acts on a TrimbreActivity passed to visit.
 */
package app.metronome;

import androidx.annotation.NonNull;

import com.garlavio.metronome.pages.TrimbreActivity;

public interface TrimbreVisitor {
    void visit(@NonNull TrimbreActivity trimbreActivity);
}
