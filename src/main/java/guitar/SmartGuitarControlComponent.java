package guitar;

import com.garlavio.smartguitar.pages.SmartGuitarControlActivity;

/**
 * Injection entry point of SmartGuitarControlActivity, implemented by the activity component.
 */
public interface SmartGuitarControlComponent {
    void injectSmartGuitarControlActivity(SmartGuitarControlActivity activity);
}
