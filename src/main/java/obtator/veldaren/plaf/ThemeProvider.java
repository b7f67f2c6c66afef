package obtator.veldaren.plaf;

import obtator.belvalio.SettingsStore;

/**
 * The theme of the user interface.
 */
public final class ThemeProvider {
    private static final String CLASSIC = "classic";
    private static final Theme THEME = new Theme();

    private ThemeProvider() {
    }

    public static Theme getTheme() {
        return THEME;
    }

    public static Theme current() {
        return THEME;
    }

    /** True when the color palette chosen in the settings is the classic one. */
    public static boolean isClassicTheme() {
        return CLASSIC.equalsIgnoreCase(SettingsStore.getTheme(SettingsStore.getInstance()));
    }
}
