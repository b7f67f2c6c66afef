package feature.font;

/**
 * Font settings of a page: the action opening the settings node the page keeps its fonts in.
 */
public class FontSettings extends FontSettingsAction
{
    public FontSettings(String configGroup, String configPath, String configNode)
    {
        super(configGroup, configPath, configNode);
    }
}
