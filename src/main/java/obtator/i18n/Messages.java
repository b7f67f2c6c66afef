package obtator.i18n;

/**
 * The translated messages of the launcher.
 */
public final class Messages {
    private Messages() {
    }

    public static boolean isLoaded() {
        return Language2.isLoaded();
    }

    public static String get(String key) {
        return Language2.getString(key);
    }

    /** The message with its {0}, {1}... placeholders filled by the arguments in order. */
    public static String format(String key, String... args) {
        return Language2.getFormattedString(key, args);
    }
}
