package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a MedoCommandTestActivity to act on.
 */
public interface CommandTestActivityVisitor {
    void visit(MedoCommandTestActivity medoCommandTestActivity);
}
