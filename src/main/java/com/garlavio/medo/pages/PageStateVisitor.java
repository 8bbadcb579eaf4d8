package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a MedoLibraryFragment to act on.
 */
public interface PageStateVisitor {
    void visit(MedoLibraryFragment medoLibraryFragment);
}
