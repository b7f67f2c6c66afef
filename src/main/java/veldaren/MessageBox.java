package veldaren;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows a message with a title, of one of the message types of JOptionPane.
 */
public final class MessageBox
{
    private MessageBox()
    {
    }

    public static void show(Component owner, String title, String message, int messageType)
    {
        JOptionPane.showMessageDialog(owner, message, title, messageType);
    }
}
