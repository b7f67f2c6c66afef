package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The notices and confirmations of orders and strategies.
 */
public final class MessageCatalog {
    public static final MessageType FIRST_NOTICE = new MessageType(301, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("FIRST_NOTICE"), ApplicationMode.TRADING);
    public static final MessageType SECOND_NOTICE = new MessageType(302, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("SECOND_NOTICE"), ApplicationMode.TRADING);
    public static final MessageType DIVEST_CONFIRMATION = new MessageType(303, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("DIVEST_CONFIRMATION"), ApplicationMode.TRADING);
    public static final MessageType ORIGIN_CONFIRMATION = new MessageType(304, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("ORIGIN_CONFIRMATION"), ApplicationMode.TRADING);

    private MessageCatalog() {
    }
}
