package veldaren;

import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 * A collapsible panel that also has an alert font, for headers that warn.
 */
public class ExpandablePanel extends CollapsiblePanel
{
    public ExpandablePanel(ExpansionModel model, PanelStyle style, Font font)
    {
        super(model, style, font);
    }

    public JPanel getHeaderPanel()
    {
        return getHeader();
    }

    public Font getTextFont()
    {
        return getBodyFont();
    }

    public Font getAlertFont()
    {
        return getBodyFont().deriveFont(Font.BOLD | Font.ITALIC);
    }

    public MouseListener getMouseHandler()
    {
        return getToggleMouseListener();
    }
}
