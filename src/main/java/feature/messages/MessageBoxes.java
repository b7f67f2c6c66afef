package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The general question whose text each caller gives.
 */
public final class MessageBoxes {
    public static final MessageType INSTANCE = new MessageType(601, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("CONFIRM"), ApplicationMode.FINANCIAL_DATA);

    private MessageBoxes() {
    }
}
