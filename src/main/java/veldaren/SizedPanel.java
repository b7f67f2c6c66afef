package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A panel that holds one component and has a fixed preferred size.
 */
public class SizedPanel extends JPanel
{
    public SizedPanel(Component component, int width, int height)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(component, BorderLayout.CENTER);
        setPreferredSize(new Dimension(width, height));
    }
}
