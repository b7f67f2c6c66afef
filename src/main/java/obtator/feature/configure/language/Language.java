package obtator.feature.configure.language;

import obtator.i18n.LanguageBundles;

/**
 * Translated texts of the configuration and language choices, and loading of the language
 * bundles.
 */
public class Language extends LanguageBundles {
    protected Language() {
    }

    /** The translation of the key, or the default text when the bundles do not hold it. */
    public static String translate(String key, String defaultText) {
        return hasString(key) ? getString(key) : defaultText;
    }

    /** Loads the full language bundles through the language loader. */
    static void loadBundles() {
        load(createLanguageLoader());
    }
}
