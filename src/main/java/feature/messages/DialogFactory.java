package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The notices of restricted and limited data.
 */
public final class DialogFactory {
    public static final MessageType RESTRICTED = new MessageType(701, JOptionPane.WARNING_MESSAGE,
        new ActionTag("RESTRICTED"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType LIMITED = new MessageType(702, JOptionPane.WARNING_MESSAGE,
        new ActionTag("LIMITED"), ApplicationMode.FINANCIAL_DATA);

    private DialogFactory() {
    }
}
