/*
 * Stores the chosen app language as a language tag in preferences and applies it as the app-wide
 * locale list through AppCompatDelegate. The saved tag is matched against a fixed list of four
 * supported locales, and findCurrentLanguage gives null when nothing matches. saveLanguage only
 * stores the tag, so applyLanguagePreference must run afterwards for the choice to take effect.
 */
package language;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import app.config.AppPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {

    public static final LanguageManager INSTANCE = new LanguageManager();

    public final String getSavedLanguageTag() {
        String tag = AppPreferences.INSTANCE.getPreferences().getString("user_language", "");
        return tag;
    }

    /**
     * Compares by toLanguageTag, for example en-US for Locale.US and zh-CN for Locale.CHINA, and
     * returns the first match.
     */
    public final LanguageOption findCurrentLanguage() {
        String savedTag = getSavedLanguageTag();
        Iterator<LanguageOption> iterator = getSupportedLanguages().iterator();
        while (iterator.hasNext()) {
            LanguageOption languageOption = iterator.next();
            if (Intrinsics.areEqual(languageOption.getLocale().toLanguageTag(), savedTag)) {
                return languageOption;
            }
        }
        return null;
    }

    public final boolean isChineseSelected() {
        LanguageOption currentLanguage = findCurrentLanguage();
        // With no matching language the left side is null, so the result is false.
        return Intrinsics.areEqual(currentLanguage != null ? currentLanguage.getLocale() : null, Locale.CHINA);
    }

    /**
     * Builds a new mutable list on each call, so applyLanguagePreference can remove and insert
     * entries without changing later results.
     */
    public final List<LanguageOption> getSupportedLanguages() {
        LanguageOption[] languageOptionArr = new LanguageOption[]{new LanguageOption(Locale.US, "English"), new LanguageOption(Locale.CHINA, "中文（简体）"), new LanguageOption(Locale.GERMAN, "Deutsch"), new LanguageOption(Locale.FRENCH, "Français")};
        return CollectionsKt.mutableListOf(languageOptionArr);
    }

    public final void saveLanguage(LanguageOption languageOption) {
        Intrinsics.checkNotNullParameter(languageOption, "locale");
        // Only writes the tag; the app locale changes when applyLanguagePreference runs.
        AppPreferences.INSTANCE.getPreferences().putString("user_language", languageOption.getLocale().toLanguageTag());
    }

    public final void applyLanguagePreference() {
        LanguageOption currentLanguage = findCurrentLanguage();
        // When the saved tag matches no supported language, the app locales are left untouched.
        if (currentLanguage == null) {
            return;
        }
        List<LanguageOption> mutableList = getSupportedLanguages();
        Iterator<LanguageOption> iterator = mutableList.iterator();
        // Removes the current language from its usual place, so after the insert below it appears
        // once, at the front.
        while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((LanguageOption) iterator.next()).getLocale().toLanguageTag(), currentLanguage.getLocale().toLanguageTag())) {
                iterator.remove();
            }
        }
        // The current language goes first, followed by the other supported languages
        mutableList.add(0, currentLanguage);
        StringBuffer sb = new StringBuffer();
        for (LanguageOption languageOption : mutableList) {
            sb.append(languageOption.getLocale().toLanguageTag());
            sb.append(",");
        }
        // The list always has at least one entry here, so dropping the last character only removes
        // the trailing comma. With German saved, the tags become de,en-US,zh-CN,fr.
        LocaleListCompat match = LocaleListCompat.forLanguageTags(sb.substring(0, sb.length() - 1));
        Intrinsics.checkNotNullExpressionValue(match, "forLanguageTags(...)");
        AppCompatDelegate.setApplicationLocales(match);
    }

    public static final class LanguageOption {
        public final Locale locale;
        public String displayName;

        public LanguageOption(Locale locale, String str) {
            Intrinsics.checkNotNullParameter(locale, "locale");
            Intrinsics.checkNotNullParameter(str, "displayName");
            this.locale = locale;
            this.displayName = str;
        }

        public final String getDisplayName() {
            return displayName;
        }

        public final Locale getLocale() {
            return locale;
        }
    }

}
