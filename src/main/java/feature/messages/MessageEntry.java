package feature.messages;

import javax.swing.JDialog;

import jutils.Request;
import jutils.RequestProcessor;

/**
 * The message that the processor shows for one entry; the latest message set is the one shown.
 */
public class MessageEntry implements Request {
    private final RequestProcessor m_processor;
    private volatile MessageWindowBase m_message;

    public MessageEntry(RequestProcessor processor) {
        m_processor = processor;
    }

    public void setMessage(MessageWindowBase message) {
        m_message = message;
    }

    /** True while the entry holds a message to show. */
    public boolean hasMessage() {
        return m_message != null;
    }

    /**
     * Shows the message of the entry through the processor.
     */
    public void post() {
        m_processor.post(this);
    }

    @Override
    public void apply(JDialog dialog) {
        MessageWindowBase message = m_message;
        if (message != null) {
            message.fill(dialog);
        }
    }
}
