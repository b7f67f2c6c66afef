package feature.messages;

import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * A kind of message: a notice or a question that the application shows with its text. The user
 * can turn a kind off with "Do not show this message again"; a kind that is off is not shown, and
 * a question that is off counts as accepted. The callback of the kind runs when the user accepts
 * it.
 */
public class MessageType {
    private final int m_id;
    private final int m_style;
    private final ActionTag m_tag;
    private final ApplicationMode m_mode;
    private volatile boolean m_enabled = true;
    private volatile MessageCallback m_callback;
    private int m_limit;
    private boolean m_allowDuplicates = true;
    private String m_shownText;
    private boolean m_sso;

    /**
     * @param id the number of the kind
     * @param style the JOptionPane message type, such as QUESTION_MESSAGE
     * @param tag the text of the message; "{0}" and so on take the arguments it is shown with
     * @param mode the application mode the kind belongs to
     */
    public MessageType(int id, int style, ActionTag tag, ApplicationMode mode) {
        m_id = id;
        m_style = style;
        m_tag = tag != null ? tag : new ActionTag("MESSAGE_" + id);
        m_mode = mode;
    }

    public MessageType(int id, int style, ApplicationMode mode) {
        this(id, style, null, mode);
    }

    public String getKey() {
        return m_tag.getKey();
    }

    public int getStyle() {
        return m_style;
    }

    /**
     * @return the tag that holds the text of the message
     */
    public ActionTag message() {
        return m_tag;
    }

    public String text() {
        return m_tag.getText();
    }

    public String getText() {
        return text();
    }

    /**
     * @return true if the user can act on the message: it asks, or accepting it does something
     */
    public boolean isActionable() {
        return m_style == JOptionPane.QUESTION_MESSAGE || m_callback != null;
    }

    /**
     * @return true if acting on the message opens the subscription manager through single sign-on
     */
    public boolean usesSso() {
        return m_sso;
    }

    /**
     * Marks the kind as one that opens the subscription manager.
     */
    MessageType sso() {
        m_sso = true;
        return this;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    /**
     * @return true unless the kind is off, or belongs to trading while the application does not
     *         trade
     */
    private boolean isShown() {
        return m_enabled && (m_mode != ApplicationMode.TRADING
            || AppContext.getInstance().getApplicationMode().allowsTradingAction());
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    /**
     * @param callback what accepting the message does, null for nothing
     */
    public void setCallback(MessageCallback callback) {
        m_callback = callback;
    }

    /**
     * @param limit the most characters of a text that are shown, 0 for all
     */
    public void setLimit(int limit) {
        m_limit = limit;
    }

    /**
     * @param allowDuplicates false to skip a text while the same text is shown
     */
    public void setAllowDuplicates(boolean allowDuplicates) {
        m_allowDuplicates = allowDuplicates;
    }

    // ---- questions

    public boolean confirm(Window owner) {
        return ask(owner, text());
    }

    public boolean confirmIn(Window owner) {
        return confirm(owner);
    }

    /**
     * Asks with the text given instead of the text of the kind.
     */
    public boolean confirm(String text) {
        return ask(null, text);
    }

    /**
     * Asks about the named item and a count, as in "{0} is used by {1} windows".
     */
    public boolean confirm(Window owner, String name, int count) {
        return ask(owner, format(name, String.valueOf(count)));
    }

    /**
     * Asks with the text of the tag, about the named item and a count.
     */
    public boolean confirm(Window owner, String name, int count, ActionTag text) {
        if (!isShown()) {
            return true;
        }
        return openOptionWindow(owner, text.format(name, count), true);
    }

    public boolean confirmWith(String[] args) {
        return ask(null, format(args));
    }

    /**
     * @return true if the user accepted, or the kind is off
     */
    private boolean ask(Window owner, String text) {
        if (!isShown()) {
            return true;
        }
        return openOptionWindow(owner, text, true);
    }

    /**
     * Shows the text and applies the answer.
     *
     * @return true if the user accepted
     */
    public boolean openOptionWindow(Window owner, String text, boolean checkOwner) {
        int result = showWindow(owner, text, checkOwner);
        applyResult(result);
        return result == JOptionPane.OK_OPTION;
    }

    // ---- notices

    /**
     * Shows the message with the arguments, unless the kind is off.
     *
     * @return the answer, CLOSED_OPTION when nothing was shown
     */
    public int show(String... args) {
        if (!isShown()) {
            return JOptionPane.CLOSED_OPTION;
        }
        int result = showWindow(null, format(args), true);
        applyResult(result);
        return result;
    }

    public int showWith(String[] args) {
        return show(args);
    }

    /**
     * Shows the message over the window.
     */
    public void apply(Window window) {
        if (isShown()) {
            applyResult(showWindow(window, text(), false));
        }
    }

    /**
     * Shows the message over a window that was just opened.
     */
    public void register(Window window) {
        apply(window);
    }

    // ---- the view

    /**
     * Shows the text in a view of this kind.
     *
     * @param checkOwner true to show it over the parent window of the application when the owner
     *        is not on screen
     * @return the answer of the user
     */
    protected int showWindow(Window owner, String text, boolean checkOwner) {
        Window anchor = checkOwner && (owner == null || !owner.isShowing()) ? AppContext.getParentWindow() : owner;
        String shown = m_limit > 0 && text != null && text.length() > m_limit ? text.substring(0, m_limit) + "..." : text;
        synchronized (this) {
            if (!m_allowDuplicates && shown != null && shown.equals(m_shownText)) {
                return JOptionPane.CLOSED_OPTION;
            }
            m_shownText = shown;
        }
        try {
            return createView(anchor, this, shown, true).showView();
        } finally {
            synchronized (this) {
                m_shownText = null;
            }
        }
    }

    /**
     * Runs the callback when the user accepted.
     */
    protected void applyResult(int result) {
        MessageCallback callback = m_callback;
        if (result == JOptionPane.OK_OPTION && callback != null) {
            callback.run();
        }
    }

    /**
     * @param extended true to offer "Do not show this message again"
     */
    protected MessageView createView(Window anchor, MessageType type, String message, boolean extended) {
        return createOptionDialog(anchor, type, message, extended);
    }

    protected MessageDialog createOptionDialog(Window owner, MessageType message, String text, boolean extended) {
        return new MessageDialog(owner, message, text, extended);
    }

    /**
     * @return the text of the kind with the arguments; arguments that the text has no place for
     *         follow it
     */
    protected String format(String... args) {
        String text = text();
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.contains("{0}")) {
            return MessageFormat.format(text, (Object[]) args);
        }
        StringBuilder sb = new StringBuilder(text);
        for (String arg : args) {
            if (arg != null && !arg.isEmpty()) {
                sb.append(' ').append(arg);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "MessageType[" + m_id + ", " + getKey() + "]";
    }
}
