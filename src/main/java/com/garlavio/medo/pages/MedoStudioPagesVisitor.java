/*
 * Declares one visit method that takes a MedoStudioPagesFragment to act on.
 */
package com.garlavio.medo.pages;

public interface MedoStudioPagesVisitor {
    void visit(MedoStudioPagesFragment studioPagesFragment);
}
