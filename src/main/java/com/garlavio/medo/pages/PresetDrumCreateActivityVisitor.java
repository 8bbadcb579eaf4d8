package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a PresetDrumCreateActivity to act on.
 */
public interface PresetDrumCreateActivityVisitor {
    void visit(PresetDrumCreateActivity presetDrumCreateActivity);
}
