package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A transparent panel around one component.
 */
public class ContentPanel extends JPanel
{
    public ContentPanel(Component content)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(content, BorderLayout.CENTER);
    }
}
