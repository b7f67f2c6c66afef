package obtator.i18n;

/**
 * The translated messages of the launcher.
 */
public final class Messages {
    private Messages() {
    }

    public static boolean isLoaded() {
        return LanguageBundles.isLoaded();
    }

    public static String get(String key) {
        return LanguageBundles.getString(key);
    }

    /** The message with its {0}, {1}... placeholders filled by the arguments in order. */
    public static String format(String key, String... args) {
        return LanguageBundles.getFormattedString(key, args);
    }
}
