package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A field with a hint label above it.
 */
public class LabeledFieldPanel extends JPanel
{
    public LabeledFieldPanel(String hint, Component field)
    {
        super(new BorderLayout(0, 4));
        setOpaque(false);
        if (hint != null && !hint.isEmpty())
            add(new JLabel(hint), BorderLayout.NORTH);
        add(field, BorderLayout.CENTER);
    }
}
