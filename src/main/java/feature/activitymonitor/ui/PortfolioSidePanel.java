package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.TimeTagLabels;

/**
 * The side panel of a portfolio page: it tells how many rows the page holds.
 */
public class PortfolioSidePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final ContentPage m_page;
	private final JLabel m_countLabel = new JLabel();

	public PortfolioSidePanel(ContentPage page) {
		super(new BorderLayout());
		setOpaque(false);
		m_page = page;
		add(m_countLabel, BorderLayout.NORTH);
		refresh();
	}

	/** Shows the current row count of the page. */
	public void refresh() {
		m_countLabel.setText(TimeTagLabels.PORTFOLIO.text() + ": " + m_page.getRows().size());
	}

	public void applyFont(Font font) {
		setFont(font);
		m_countLabel.setFont(font);
		refresh();
	}
}
