/*
 * Injection entry point that supplies dependencies to a CyneLixEditorFragment instance.
 */
package cynelix.ui;

public interface FragmentComponent {
    void inject(CyneLixEditorFragment cyneLixEditorFragment);
}
