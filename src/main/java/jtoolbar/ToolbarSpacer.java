package jtoolbar;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Empty space between toolbar items.
 */
public class ToolbarSpacer extends JComponent {
    private static final long serialVersionUID = 1L;

    public ToolbarSpacer(int width) {
        Dimension d = new Dimension(width, 1);
        setPreferredSize(d);
        setMinimumSize(d);
        setMaximumSize(new Dimension(width, Short.MAX_VALUE));
    }
}
