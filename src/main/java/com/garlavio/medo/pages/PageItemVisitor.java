package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a MedoConnectFragment to act on.
 */
public interface PageItemVisitor {
    void visit(MedoConnectFragment medoConnectFragment);
}
