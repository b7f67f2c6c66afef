package veldaren;

import java.awt.Component;

/**
 * A split panel of a window, with a title, whose divider location is kept with the settings of
 * the window that owns it.
 */
public class SplitPanel extends SettingsSplitPane
{
    private String m_title;

    public SplitPanel(Object settingsOwner, String key, int orientation, boolean continuousLayout, Component left, Component right, int preferredDividerLocation)
    {
        super(settingsOwner.getClass().getName(), key, orientation, continuousLayout, left, right, preferredDividerLocation);
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }
}
