package veldaren;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * A split pane that knows where its divider should be when nothing else says so; -1 means that
 * it does not know.
 */
public class SplitPane extends JSplitPane
{
    private final int m_preferredDividerLocation;

    public SplitPane(int orientation, boolean continuousLayout, Component left, Component right, int preferredDividerLocation)
    {
        super(orientation, continuousLayout, left, right);
        m_preferredDividerLocation = preferredDividerLocation;
    }

    public int getPreferredDividerLocation()
    {
        return m_preferredDividerLocation;
    }
}
