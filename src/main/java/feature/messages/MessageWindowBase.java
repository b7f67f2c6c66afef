package feature.messages;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import jutils.ModalDialog;

/**
 * A message with its text, icon style, caption and kind, shown in a modal dialog over a
 * component.
 */
public class MessageWindowBase {
    private final Component m_parent;
    private final String m_text;
    private final int m_style;
    private final String m_caption;
    private final MessageType m_type;

    /**
     * @param style the JOptionPane message type that picks the icon
     * @param caption the title of the dialog
     */
    public MessageWindowBase(Component parent, String text, int style, String caption, MessageType type) {
        m_parent = parent;
        m_text = text;
        m_style = style;
        m_caption = caption;
        m_type = type;
    }

    /**
     * @return the text of the message, as the server delivers it
     */
    public String getPayload() {
        return m_text;
    }

    protected MessageUI createMessageUI() {
        return new MessageUI();
    }

    /**
     * @param shouldBeMovable false for a dialog without a title bar, which stays over its parent
     */
    public ModalDialog buildDialog(boolean shouldBeMovable) {
        Window owner = m_parent instanceof Window ? (Window) m_parent
            : m_parent == null ? null : SwingUtilities.getWindowAncestor(m_parent);
        ModalDialog dialog = new ModalDialog(owner, true);
        dialog.setTitle(m_caption);
        dialog.setUndecorated(!shouldBeMovable);
        dialog.setContent(createMessageUI().createContent(m_text, m_style, m_type, false));
        dialog.pack();
        dialog.setLocationRelativeTo(m_parent);
        return dialog;
    }

    /**
     * Puts the message into a dialog that has no buttons of its own.
     */
    void fill(JDialog dialog) {
        dialog.setTitle(m_caption);
        dialog.getContentPane().add(createMessageUI().createContent(m_text, m_style, m_type, true));
    }
}
