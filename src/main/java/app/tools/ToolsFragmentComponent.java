/*
 * Injection entry point that ToolsFragmentBase.inject casts its component to.
 */
package app.tools;

public interface ToolsFragmentComponent {
    void injectTools(ToolsFragment tools);
}
