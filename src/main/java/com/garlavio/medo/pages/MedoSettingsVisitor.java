/*
 * Declares one visit method that takes a MedoSettingsActivity to act on.
 */
package com.garlavio.medo.pages;

public interface MedoSettingsVisitor {
    void visit(MedoSettingsActivity medoSettingsActivity);
}
