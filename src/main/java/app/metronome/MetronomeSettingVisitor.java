/*
 * One-method interface for code that acts on a MetronomeSettingActivity passed to visit.
 */
package app.metronome;

import androidx.annotation.NonNull;

import com.garlavio.metronome.pages.MetronomeSettingActivity;

public interface MetronomeSettingVisitor {
    void visit(@NonNull MetronomeSettingActivity setting);
}
