/*
 * Declares a single visit callback that receives a GuitarSelectFragment.
 */
package app.guitar.control;

public interface PanelVisitor {
    void visitPanel(GuitarSelectFragment fragment);
}
