package veldaren.plaf.blade;

/**
 * How a blade tab configuration is saved into its window configuration.
 */
public enum BladeTabsConfigurationUtilities$SaveType
{
    /** The configuration itself is kept. */
    Default
}
