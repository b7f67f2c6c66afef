package feature.messages;

import javax.swing.JOptionPane;

import jclient.ApplicationMode;

import trader.common.tag.ActionTag;

/**
 * The notices of new windows, exports, order expiries, deep books and option exercise.
 */
public final class NoticeMessages {
    public static final MessageType INSTANCE = new MessageType(201, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("NEW_WINDOW_NOTICE"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType LIMIT_EXCEEDED = new MessageType(202, JOptionPane.WARNING_MESSAGE,
        new ActionTag("LIMIT_EXCEEDED"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType CONFIRMATION = new MessageType(203, JOptionPane.QUESTION_MESSAGE,
        new ActionTag("CONFIRMATION"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType messageType = new MessageType(204, JOptionPane.INFORMATION_MESSAGE,
        new ActionTag("AUTO_CANCEL_MESSAGE"), ApplicationMode.TRADING);
    public static final MessageType DEEP_BOOK_LIMIT = new MessageType(205, JOptionPane.WARNING_MESSAGE,
        new ActionTag("DEEP_BOOK_LIMIT"), ApplicationMode.FINANCIAL_DATA);
    public static final MessageType EXERCISE_ACCOUNT_WARNING = new MessageType(206, JOptionPane.WARNING_MESSAGE,
        new ActionTag("EXERCISE_ACCOUNT_WARNING"), ApplicationMode.TRADING);
    public static final MessageType IRREVOCABLE_CONTRACT_WARNING = new MessageType(207, JOptionPane.WARNING_MESSAGE,
        new ActionTag("IRREVOCABLE_CONTRACT_WARNING"), ApplicationMode.TRADING);
    public static final MessageType IRREVOCABLE_EXERCISE_WARNING = new MessageType(208, JOptionPane.WARNING_MESSAGE,
        new ActionTag("IRREVOCABLE_EXERCISE_WARNING"), ApplicationMode.TRADING);
    public static final MessageType IRREVOCABLE_EXERCISE_BULK_WARNING = new MessageType(209, JOptionPane.WARNING_MESSAGE,
        new ActionTag("IRREVOCABLE_EXERCISE_BULK_WARNING"), ApplicationMode.TRADING);
    public static final MessageType LAPSE_WARNING = new MessageType(210, JOptionPane.WARNING_MESSAGE,
        new ActionTag("LAPSE_WARNING"), ApplicationMode.TRADING);
    public static final MessageType LAPSE_BULK_WARNING = new MessageType(211, JOptionPane.WARNING_MESSAGE,
        new ActionTag("LAPSE_BULK_WARNING"), ApplicationMode.TRADING);

    private NoticeMessages() {
    }
}
