package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The messages that come in groups, such as the API announcements.
 */
public final class MessageCategory {
    public static final MessageType API_ANNOUNCEMENT = new MessageType(501, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("API_ANNOUNCEMENT"), ApplicationMode.FINANCIAL_DATA);

    private MessageCategory() {
    }
}
