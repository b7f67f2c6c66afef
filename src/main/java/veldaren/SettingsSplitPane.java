package veldaren;

import java.awt.Component;
import java.util.prefs.Preferences;

/**
 * A split pane whose divider location is kept between sessions, under the key of its settings
 * and its own key.
 */
public class SettingsSplitPane extends SplitPane
{
    private final Preferences m_settings;
    private final String m_key;

    public SettingsSplitPane(String settingsKey, String key, int orientation, boolean continuousLayout, Component left, Component right, int preferredDividerLocation)
    {
        super(orientation, continuousLayout, left, right, preferredDividerLocation);
        m_settings = Preferences.userNodeForPackage(SettingsSplitPane.class).node(settingsKey == null || settingsKey.isEmpty() ? "default" : settingsKey.replace('/', '.'));
        m_key = key;
    }

    /**
     * Puts the divider where it was stored, or where it should be when nothing was stored.
     */
    public void applySettings()
    {
        int location = m_settings.getInt(m_key, getPreferredDividerLocation());
        if (location >= 0)
            setDividerLocation(location);
    }

    /**
     * Stores where the divider is.
     */
    public void scrapeSettings()
    {
        m_settings.putInt(m_key, getDividerLocation());
    }
}
