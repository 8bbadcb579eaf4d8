/*
 * Declares one visit method that takes a MedoLightRGBSetActivity to act on.
 */
package com.garlavio.medo.pages;

public interface MedoLightRgbSetVisitor {
    void visit(MedoLightRGBSetActivity medoLightRGBSetActivity);
}
