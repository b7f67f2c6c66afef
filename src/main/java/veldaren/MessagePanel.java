package veldaren;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel that shows a message in its middle, in place of content that is not there.
 */
public class MessagePanel extends JPanel
{
    public MessagePanel(String message)
    {
        super(new BorderLayout());
        setOpaque(false);
        add(new JLabel(message, SwingConstants.CENTER), BorderLayout.CENTER);
    }
}
