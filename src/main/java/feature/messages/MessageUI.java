package feature.messages;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jutils.MessageViews;
import jutils.OptionPaneIcons;

import trader.common.tag.TimeTagLabels;

/**
 * Builds the content of a message window: the icon and the text, above the button area.
 * Subclasses add to the button area.
 */
public class MessageUI {
    private MessageType m_type;
    private boolean m_closeButton;

    /**
     * @param style the JOptionPane message type that picks the icon
     * @param type the kind of the message, for "Do not show this message again"; null for none
     * @param closeButton true if the content has the button that closes its window
     */
    public JComponent createContent(String text, int style, MessageType type, boolean closeButton) {
        m_type = type;
        m_closeButton = closeButton;
        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        panel.add(MessageViews.createMessageView(text, OptionPaneIcons.iconFor(new JOptionPane(null, style)),
            MessageViews.defaultStyle()), BorderLayout.CENTER);
        panel.add(createButtonArea(), BorderLayout.SOUTH);
        return panel;
    }

    /**
     * @return the check box that turns the kind off and, when asked for, the button that closes
     *         the window
     */
    protected Container createButtonArea() {
        JPanel area = new JPanel(new BorderLayout());
        if (m_type != null) {
            final MessageType type = m_type;
            final JCheckBox dontShow = new JCheckBox(TimeTagLabels.DO_NOT_SHOW_AGAIN.getText(), !type.isEnabled());
            dontShow.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    type.setEnabled(!dontShow.isSelected());
                }
            });
            area.add(dontShow, BorderLayout.WEST);
        }
        if (m_closeButton) {
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            final JButton close = new JButton(TimeTagLabels.CONFIRM_OK.getText());
            close.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    Window window = SwingUtilities.getWindowAncestor(close);
                    if (window != null) {
                        window.dispose();
                    }
                }
            });
            buttons.add(close);
            area.add(buttons, BorderLayout.EAST);
        }
        return area;
    }
}
