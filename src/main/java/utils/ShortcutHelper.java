package utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;

import app.config.ShortcutBuilders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the launcher shortcuts to the two tools that work without an instrument, the tuner and
 * the metronome. The splash screen calls create on each start, which replaces the earlier set.
 */
public final class ShortcutHelper {
    public static final ShortcutHelper INSTANCE = new ShortcutHelper();

    public final void create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        shortcuts.add(build(context, "tuner", R.string.tuner, R.drawable.ic_toobar_tuner,
                "com.garlavio.tuner.pages.TunerActivity"));
        shortcuts.add(build(context, "metronome", R.string.metronome, R.drawable.ic_tools_metronome,
                "com.garlavio.metronome.pages.MetronomeActivity"));
        manager.setDynamicShortcuts(shortcuts);
    }

    // The target is named by class so the launcher can start the tool without the splash screen.
    private static ShortcutInfo build(Context context, String id, int label, int icon, String activityClass) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setComponent(new ComponentName(context.getPackageName(), activityClass));
        return ShortcutBuilders.createBuilder(context, id)
                .setShortLabel(context.getString(label))
                .setIcon(Icon.createWithResource(context, icon))
                .setIntent(intent)
                .build();
    }
}
