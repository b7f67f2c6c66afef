package veldaren.contract;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Gives contract selectors and the panels around them the look of window headers.
 */
public final class ContractDecorator
{
    private ContractDecorator()
    {
    }

    /**
     * Puts the selector in a transparent panel with a little room around it.
     */
    public static JPanel wrap(Component selector)
    {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        panel.add(selector, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Makes the children of the header panel transparent, so that its background shows.
     */
    public static void decorate(Container header)
    {
        for (Component c : header.getComponents()) {
            if (c instanceof JComponent)
                ((JComponent) c).setOpaque(false);
        }
    }
}
