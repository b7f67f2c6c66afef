package jutils;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The view of a dialog's message text.
 */
public final class MessageViews {

	private MessageViews() {
	}

	/** The font of message text. */
	public static Font defaultStyle() {
		Font f = UIManager.getFont("OptionPane.messageFont");
		return f != null ? f : UIManager.getFont("Label.font");
	}

	/** A label with the message, its lines kept, and the icon before it. */
	public static JComponent createMessageView(String message, Icon icon, Font font) {
		String text = message != null && message.regionMatches(true, 0, "<html>", 0, 6) ? message
				: ErrorLog.toHtml(ErrorLog.replaceNewlines(ErrorLog.escapeHtml(message), "<br>"));
		JLabel label = new JLabel(text, icon, JLabel.LEADING);
		if (font != null) {
			label.setFont(font);
		}
		return label;
	}
}
