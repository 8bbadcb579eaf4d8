/*
 * Declares one visit method that takes a MedoConnectFragment2 to act on.
 */
package com.garlavio.medo.pages;

public interface ItemVisitor {
    void visit(MedoConnectFragment2 medoConnectFragment2);
}
