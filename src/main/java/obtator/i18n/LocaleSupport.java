package obtator.i18n;

import java.util.Locale;

import obtator.belvalio.SettingsStore;

/**
 * Chooses the locale of the program at start: the locale_to_use property when given, else the
 * locale that the user picked at an earlier login (Logon/Locale in the settings).
 */
public final class LocaleSupport {
    private LocaleSupport() {
    }

    public static void initialize() {
        if (System.getProperty(LocaleUtil.LOCALE_PROPERTY) == null) {
            String stored = SettingsStore.get("Logon", "Locale", null);
            if (stored != null && !stored.trim().isEmpty())
                System.setProperty(LocaleUtil.LOCALE_PROPERTY, stored.trim());
        }
        Locale.setDefault(LocaleUtil.currentLocale());
    }
}
