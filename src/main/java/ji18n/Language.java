package ji18n;

import obtator.i18n.LanguageBundles;

/**
 * Localized text by key, from the language bundles that {@link LanguageBundles} loads. A key missing
 * from the bundles gives the key itself. With arguments, the text is formatted with them.
 * The methods are the same lookup under the names the callers use.
 */
public class Language extends LanguageBundles {
    public static String get(String key, Object... args) {
        if (args.length == 0) {
            return getString(key);
        }
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        return getFormattedString(key, texts);
    }

    public static String getString(String key, Object... args) {
        return get(key, args);
    }

    public static String getText(String key, Object... args) {
        return get(key, args);
    }

    public static String translate(String key, Object... args) {
        return get(key, args);
    }

    public static String format(String key, Object... args) {
        return get(key, args);
    }

    public static String text(String key, Object... args) {
        return get(key, args);
    }

    public static String lookup(String key, Object... args) {
        return get(key, args);
    }

    public static String localize(String key, Object... args) {
        return get(key, args);
    }
}
