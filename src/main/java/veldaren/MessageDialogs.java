package veldaren;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows the messages of the application in modal dialogs.
 */
public final class MessageDialogs
{
    private MessageDialogs()
    {
    }

    public static void showError(Component owner, String message)
    {
        JOptionPane.showMessageDialog(owner, message, null, JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfo(Component owner, String message)
    {
        JOptionPane.showMessageDialog(owner, message, null, JOptionPane.INFORMATION_MESSAGE);
    }
}
