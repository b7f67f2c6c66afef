package jutils;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * A plain message box that waits until the user closes it.
 */
public final class MessageBox {

	private MessageBox() {
	}

	/** type 0 is an error, 1 information, 2 a warning (the JOptionPane types). */
	public static void show(Component parent, String message, int type) {
		String title = type == JOptionPane.ERROR_MESSAGE ? "Error" : type == JOptionPane.WARNING_MESSAGE ? "Warning" : "Message";
		JOptionPane.showMessageDialog(parent, message, title, type);
	}
}
