package obtator.i18n;

/**
 * Translated texts of the launcher's dialogs.
 */
public final class I18n {
    private I18n() {
    }

    public static String getString(String key) {
        return LanguageBundles.getString(key);
    }
}
