package feature.messages;

import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;

import javax.swing.JDialog;

import jutils.Request;
import jutils.RequestProcessor;

/**
 * A message posted to a message service, which shows it in its dialog; the actions of the
 * message become buttons of its content.
 */
public class MessageProperty implements Request {
    private final RequestProcessor m_service;
    private final String m_text;
    private final int m_style;
    private final String m_caption;
    private final MessageType m_type;
    private final Map<String, ActionListener> m_actions;

    /**
     * @param style the JOptionPane message type that picks the icon
     * @param actions the actions offered with the message by their labels, null for none
     */
    public MessageProperty(RequestProcessor service, String text, int style, String caption, MessageType type,
                           Map<String, ActionListener> actions) {
        m_service = service;
        m_text = text;
        m_style = style;
        m_caption = caption;
        m_type = type;
        m_actions = actions == null ? Collections.<String, ActionListener> emptyMap() : actions;
    }

    public Map<String, ActionListener> getActions() {
        return m_actions;
    }

    protected MessageUI createMessageUi() {
        return new MessageUI();
    }

    /**
     * Shows the message through its service.
     */
    public void post() {
        m_service.post(this);
    }

    @Override
    public void apply(JDialog dialog) {
        dialog.setTitle(m_caption);
        dialog.getContentPane().add(createMessageUi().createContent(m_text, m_style, m_type, true));
    }
}
