package trader.configuration.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title strip at the top of a page.
 */
public class TitlePanel extends JPanel {
	private final String m_title;
	private final JLabel m_label = new JLabel();
	private final JLabel m_message = new JLabel();

	public TitlePanel(String title) {
		super(new BorderLayout());
		m_title = title;
		m_label.setFont(m_label.getFont().deriveFont(Font.BOLD));
		m_label.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		add(m_label, BorderLayout.CENTER);
		m_message.setForeground(Color.RED);
		m_message.setBorder(BorderFactory.createEmptyBorder(0, 8, 6, 8));
		m_message.setVisible(false);
		add(m_message, BorderLayout.SOUTH);
		update();
	}

	/** Shows the error below the title. */
	public void showError(String message) {
		m_message.setText(message);
		m_message.setVisible(true);
		revalidate();
		repaint();
	}

	/** Takes the message below the title away. */
	public void clearMessage() {
		m_message.setText(null);
		m_message.setVisible(false);
		revalidate();
		repaint();
	}

	/** Shows the title again, as after the page has changed. */
	public void update() {
		m_label.setText(m_title);
		revalidate();
		repaint();
	}
}
