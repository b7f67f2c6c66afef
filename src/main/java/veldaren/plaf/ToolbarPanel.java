package veldaren.plaf;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A panel of tool bar controls in a row at the left.
 */
public class ToolbarPanel extends JPanel
{
    public ToolbarPanel()
    {
        super(new FlowLayout(FlowLayout.LEFT, 4, 2));
    }
}
