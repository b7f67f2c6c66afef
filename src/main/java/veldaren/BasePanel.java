package veldaren;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The base of the application's panels: a transparent panel whose content fills it.
 */
public class BasePanel extends JPanel
{
    public BasePanel()
    {
        super(new BorderLayout());
        setOpaque(false);
    }
}
