package veldaren;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * A flat tabbed pane UI: tabs and content are filled with plain colors that subclasses give.
 */
public class GraphicTabPaneUI extends BasicTabbedPaneUI
{
    /** The style of flat tabs without borders, the only one. */
    public static final int DEFAULT_STYLE = 0;

    public GraphicTabPaneUI(int style)
    {
    }

    protected Color getSelectedTabColor(int index)
    {
        Color c = UIManager.getColor("TabbedPane.selected");
        return c != null ? c : tabPane.getBackground().brighter();
    }

    protected Color getTabColor(int index)
    {
        return tabPane.getBackground();
    }

    protected Color getContentBackground()
    {
        return tabPane.getBackground();
    }

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected)
    {
        g.setColor(isSelected ? getSelectedTabColor(tabIndex) : getTabColor(tabIndex));
        g.fillRect(x, y, w, h);
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected)
    {
    }

    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex)
    {
        java.awt.Rectangle r = tabPane.getBounds();
        int top = calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
        g.setColor(getContentBackground());
        g.fillRect(0, tabPlacement == TOP ? top : 0, r.width, r.height - top);
    }

    @Override
    protected void paintFocusIndicator(Graphics g, int tabPlacement, java.awt.Rectangle[] rects, int tabIndex,
        java.awt.Rectangle iconRect, java.awt.Rectangle textRect, boolean isSelected)
    {
    }
}
