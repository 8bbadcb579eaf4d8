package app.common;

import android.content.Context;

import com.garlavio.doriff.R;
import com.garlavio.drum.data.LightEffect;

/**
 * The drum's light effects, in the device's numbering: position i is the effect whose number the
 * drum reports and receives. The names come from the light_effect_names array.
 */
public final class LightEffectProvider {
    public static final LightEffectProvider INSTANCE = new LightEffectProvider();

    public final LightEffect[] getLightEffects(Context context) {
        String[] names = context.getResources().getStringArray(R.array.light_effect_names);
        LightEffect[] effects = new LightEffect[names.length];
        for (int i = 0; i < names.length; i++) {
            effects[i] = new LightEffect(names[i]);
        }
        return effects;
    }
}
