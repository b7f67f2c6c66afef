package feature.spreadscanner;

import feature.font.FontType;
import feature.spreadscanner.filter.ProbBasisFilterPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import trader.common.tag.TimeTagLabels;

/**
 * The spread scanner's configuration page: the title, the choice of probability basis, and the
 * button that applies the choice to the shared configuration. The sidecar of a scanner shows the
 * page with the scanner's request in place of the basis, which the scanner's own bar chooses; its
 * button applies the request and scans.
 */
public class SpreadScannerPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final SpreadScannerConfig m_config;
	private final Controller m_controller = new Controller();
	private final FontListener m_fontListener = new FontListener(this);
	private final JLabel m_titleLabel = new JLabel(TimeTagLabels.SPREAD_SCANNER_CONFIG.getText());
	private final ProbBasisFilterPanel m_basisPanel;
	private final Runnable m_scan;
	private final JPanel m_contentPanel = new JPanel(new BorderLayout());
	private final JPanel m_buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private final JButton m_runButton = new JButton(TimeTagLabels.APPLY.getText());

	public SpreadScannerPanel(SpreadScannerConfig config) {
		this(config, null, null);
	}

	/**
	 * @param request the fields of a scanner's request, shown in place of the basis; null for the
	 *        configuration page
	 * @param scan applies the request and scans; null for the configuration page
	 */
	SpreadScannerPanel(SpreadScannerConfig config, JComponent request, Runnable scan) {
		super(new BorderLayout());
		m_config = config;
		m_scan = scan;
		m_basisPanel = request == null ? new ProbBasisFilterPanel(null, config.getProbBasisType()) : null;
		m_titleLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		m_contentPanel.add(request == null ? m_basisPanel : request, BorderLayout.CENTER);
		m_runButton.addActionListener(new RunButtonListener(this));
		m_buttonPanel.add(m_runButton);
		add(m_titleLabel, BorderLayout.NORTH);
		add(m_contentPanel, BorderLayout.CENTER);
		add(m_buttonPanel, BorderLayout.SOUTH);
		if (m_basisPanel != null) {
			m_basisPanel.setFontType(getFontSettings());
		}
	}

	public FontType getFontSettings() {
		return FontType.SPREAD_ANALYZER;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		AppContext.instance().getFontSettings().addListener(getFontSettings(), m_fontListener);
	}

	@Override
	public void removeNotify() {
		AppContext.instance().getFontSettings().removeListener(getFontSettings(), m_fontListener);
		super.removeNotify();
	}

	/** A font change re-reads the font settings for every part, after the panel is built. */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		SwingUtilities.invokeLater(new FontRefreshTask(this));
	}

	static Controller getController(SpreadScannerPanel panel) {
		return panel.m_controller;
	}

	static JLabel getTitleLabel(SpreadScannerPanel panel) {
		return panel.m_titleLabel;
	}

	static JPanel getContentPanel(SpreadScannerPanel panel) {
		return panel.m_contentPanel;
	}

	/** The page has no part beside the basis choice. */
	static JPanel getExtraPanel(SpreadScannerPanel panel) {
		return null;
	}

	static JPanel getButtonPanel(SpreadScannerPanel panel) {
		return panel.m_buttonPanel;
	}

	/** The button that runs the controller's run action. */
	JButton getRunButton() {
		return m_runButton;
	}

	/**
	 * Applies what the page shows to the configuration, and repaints the window that shows it; a
	 * scanner's page scans instead.
	 */
	final class Controller {

		Runnable getRunAction() {
			return () -> {
				if (m_scan != null) {
					m_scan.run();
					return;
				}
				m_config.setProbBasisType(m_basisPanel.getSelectedType());
				Window window = SwingUtilities.getWindowAncestor(SpreadScannerPanel.this);
				if (window != null) {
					window.repaint();
				}
			};
		}
	}
}
