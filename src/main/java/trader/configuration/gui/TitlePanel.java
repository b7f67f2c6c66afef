package trader.configuration.gui;

import java.awt.BorderLayout;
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

	public TitlePanel(String title) {
		super(new BorderLayout());
		m_title = title;
		m_label.setFont(m_label.getFont().deriveFont(Font.BOLD));
		m_label.setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		add(m_label, BorderLayout.CENTER);
		update();
	}

	/** Shows the title again, as after the page has changed. */
	public void update() {
		m_label.setText(m_title);
		revalidate();
		repaint();
	}
}
