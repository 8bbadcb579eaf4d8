package app.config;

import com.tencent.mmkv.MMKV;

/**
 * The app's settings store: the default MMKV instance in multi-process mode, the same store
 * {@link app.core.AuthConfig} reads its keys from. Callers reach it under several accessor names
 * (and through {@link SharedPrefsHolder}); each returns that one instance.
 */
public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static final AppPreferences instance = INSTANCE;
    public static final AppPreferences Companion = INSTANCE;

    public static final MMKV prefs = store();
    public static final MMKV preferences = prefs;

    private AppPreferences() {
    }

    private static MMKV store() {
        return MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null);
    }

    public static MMKV getMmkv() {
        return store();
    }

    public static MMKV getMMKV() {
        return store();
    }

    public static MMKV getStore() {
        return store();
    }

    public static MMKV getStorage() {
        return store();
    }

    public static MMKV storage() {
        return store();
    }

    public static MMKV getPrefs() {
        return store();
    }

    public static MMKV prefs() {
        return store();
    }

    public static MMKV pref() {
        return store();
    }

    public static MMKV getPreferences() {
        return store();
    }

    public static MMKV preferences() {
        return store();
    }

    public static MMKV getSharedPrefs() {
        return store();
    }

    public static MMKV sharedPrefs() {
        return store();
    }

    public static MMKV get() {
        return store();
    }

    public static MMKV getInstance() {
        return store();
    }

    public static MMKV instance() {
        return store();
    }

    public static MMKV read() {
        return store();
    }

    public static MMKV edit() {
        return store();
    }

    /** The same store, under the holder name some callers use. */
    public static final class SharedPrefsHolder {
        public static final SharedPrefsHolder INSTANCE = new SharedPrefsHolder();

        private SharedPrefsHolder() {
        }

        public static MMKV get() {
            return store();
        }

        public static MMKV getStore() {
            return store();
        }

        public static MMKV getPrefs() {
            return store();
        }

        public static MMKV prefs() {
            return store();
        }

        public static MMKV getPreferences() {
            return store();
        }

        public static MMKV getMmkv() {
            return store();
        }

        public static MMKV getMMKV() {
            return store();
        }
    }
}
