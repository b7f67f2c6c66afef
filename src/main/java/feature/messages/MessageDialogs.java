package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The questions about saving portfolios and templates.
 */
public final class MessageDialogs {
    public static final MessageType TEMPLATE_IN_USE = new MessageType(401, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("TEMPLATE_IN_USE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType SAVE_PORTFOLIO = new MessageType(402, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("SAVE_PORTFOLIO"), ApplicationMode.FINANCIAL_DATA);

    private MessageDialogs() {
    }
}
