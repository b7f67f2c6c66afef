package veldaren.table;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A component with its label on the left.
 */
public class LabeledComponent extends JPanel
{
    private final JLabel m_label;

    public LabeledComponent(String label, Component component)
    {
        super(new BorderLayout(4, 0));
        setOpaque(false);
        m_label = new JLabel(label);
        add(m_label, BorderLayout.WEST);
        add(component, BorderLayout.CENTER);
    }

    static JLabel getLabel(LabeledComponent owner)
    {
        return owner.m_label;
    }
}
