package veldaren.contract;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Makes the tool bars of windows from their controls.
 */
public final class ToolbarFactory
{
    private ToolbarFactory()
    {
    }

    /**
     * A tool bar of the components, in a row at the left.
     */
    public static JPanel create(Component[] components)
    {
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        bar.setOpaque(false);
        for (Component c : components)
            bar.add(c);
        return bar;
    }
}
