package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The notices and questions of the desktops, the research permissions and the analysis tools.
 */
public final class Messages {
    public static final MessageType SHOW_DESKTOP_PROMPT = new MessageType(101, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("SHOW_DESKTOP_PROMPT"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType MAXIMIZED_DESKTOP_MESSAGE = new MessageType(102, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("MAXIMIZED_DESKTOP_MESSAGE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType DESKTOP_MESSAGE = new MessageType(103, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("DESKTOP_MESSAGE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType DESKTOP_SHOWN_MESSAGE = new MessageType(104, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("DESKTOP_SHOWN_MESSAGE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType DESKTOP_HIDDEN_MESSAGE = new MessageType(105, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("DESKTOP_HIDDEN_MESSAGE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType HIDE_OTHERS_MESSAGE = new MessageType(106, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("HIDE_OTHERS_MESSAGE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType LIBRARY_UNAVAILABLE = new MessageType(107, JOptionPane.WARNING_MESSAGE,
        new ActionTag("LIBRARY_UNAVAILABLE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType REBUILD_PROMPT = new MessageType(108, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("REBUILD_PROMPT"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType RESEARCH_SUBSCRIPTION = new MessageType(109, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("RESEARCH_SUBSCRIPTION"), ApplicationMode.FINANCIAL_DATA).sso();
    public static final MessageType RESEARCH_PERMISSIONS = new MessageType(110, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("RESEARCH_PERMISSIONS"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType REUTERS_SUBSCRIPTION = new MessageType(111, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("REUTERS_SUBSCRIPTION"), ApplicationMode.FINANCIAL_DATA).sso();
    public static final MessageType REUTERS_PERMISSIONS = new MessageType(112, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("REUTERS_PERMISSIONS"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType WSH_SUBSCRIPTION = new MessageType(113, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("WSH_SUBSCRIPTION"), ApplicationMode.FINANCIAL_DATA).sso();
    public static final MessageType WSH_PERMISSIONS = new MessageType(114, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("WSH_PERMISSIONS"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType PARTIAL_IMPORT = new MessageType(115, JOptionPane.WARNING_MESSAGE,
        new ActionTag("PARTIAL_IMPORT"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType RELOADING = new MessageType(116, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("RELOADING"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType SKEW_MESSAGE = new MessageType(117, JOptionPane.WARNING_MESSAGE,
        new ActionTag("SKEW_MESSAGE"), ApplicationMode.FINANCIAL_DATA);

    private Messages() {
    }
}
