package trader.configuration.gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The bold header line of a dialog.
 */
public class HeaderLabel extends JLabel {
	public HeaderLabel(String text) {
		super(text);
		setFont(getFont().deriveFont(Font.BOLD));
		setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
	}
}
