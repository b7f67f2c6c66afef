package veldaren.plaf;

/**
 * The settings of the look and feel.
 */
public final class PlafSettings
{
    private PlafSettings()
    {
    }

    /**
     * Returns true when the theme is dark.
     */
    public static boolean isDark()
    {
        return PlafUtils.isDarkTheme();
    }
}
