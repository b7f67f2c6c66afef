package veldaren.plaf.blade;

import belvalio.BladeTabsConfiguration;
import belvalio.WindowConfiguration;

/**
 * Saves the blade tab configurations of windows.
 */
public final class BladeConfigurationUtils
{
    private BladeConfigurationUtils()
    {
    }

    /**
     * Keeps the blade configuration in the window configuration, under its name.
     */
    public static void save(WindowConfiguration window, BladeTabsConfiguration blade, BladeTabsConfigurationUtilities$SaveType type)
    {
        window.putExtendedConfiguration(blade.getConfigurationName(), blade);
    }
}
