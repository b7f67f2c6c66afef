package feature.activitymonitor.ui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.performance.portfolio.PerformanceMode;

/**
 * The header of a portfolio page: the title of the page, which names the current mode.
 */
public class PortfolioHeaderPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final PortfolioPanel m_panel;
	private final JLabel m_titleLabel = new JLabel();

	public PortfolioHeaderPanel(PortfolioPanel panel) {
		super(new BorderLayout());
		setOpaque(false);
		m_panel = panel;
		add(m_titleLabel, BorderLayout.WEST);
	}

	/** Shows the title that goes with the new mode. */
	public void setPerformanceMode(PerformanceMode mode) {
		m_titleLabel.setText(m_panel.getTitle());
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		if (m_titleLabel != null) {
			m_titleLabel.setFont(font);
		}
	}

	public void destroy() {
		removeAll();
	}
}
