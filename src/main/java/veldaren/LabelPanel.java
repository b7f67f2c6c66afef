package veldaren;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel that shows a line of text in its middle, such as a note in place of a hidden view.
 */
public class LabelPanel extends JPanel
{
    public LabelPanel(String text)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(new JLabel(text, SwingConstants.CENTER), BorderLayout.CENTER);
    }
}
