package feature.spreadscanner;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.tag.TimeTagLabels;

import veldaren.sidecar.TitledSidecarPanel;

/**
 * The request of a spread scanner, shown in its sidecar: the expiry of the options (yyyyMMdd, empty
 * for the nearest), the range of strikes and the move that the user expects of the underlying by
 * the expiry, in percent (negative for a drop), on the scanner's page. The page's button applies
 * them to the content and scans the underlying again.
 */
public class SpreadScannerRequestPanel extends TitledSidecarPanel {

	private static final long serialVersionUID = 1L;

	private final SpreadScannerContext m_request;
	private final JTextField m_expiry = new JTextField(8);
	private final JTextField m_lowerStrike = new JTextField(8);
	private final JTextField m_upperStrike = new JTextField(8);
	private final JTextField m_move = new JTextField(8);
	private final SpreadScannerPanel m_panel;
	private boolean m_cleanedUp;

	public SpreadScannerRequestPanel(SpreadScannerContext request) {
		super(TimeTagLabels.SPREAD_SCANNER.getText(), FontType.OPTION_CHAIN);
		m_request = request;
		SpreadScannerContent content = request.getOrMakeContent();
		m_expiry.setText(content.getExpiry() == null ? "" : content.getExpiry());
		m_lowerStrike.setText(content.getLowerBound() > 0 ? String.valueOf(content.getLowerBound()) : "");
		m_upperStrike.setText(content.getUpperBound() < Double.MAX_VALUE ? String.valueOf(content.getUpperBound()) : "");
		m_move.setText(String.valueOf(content.getMovePercent()));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
		fields.add(label(TimeTagLabels.EXPIRY.getText()));
		fields.add(m_expiry);
		fields.add(label(TimeTagLabels.STRIKE.getText() + " >="));
		fields.add(m_lowerStrike);
		fields.add(label(TimeTagLabels.STRIKE.getText() + " <="));
		fields.add(m_upperStrike);
		fields.add(label(TimeTagLabels.MOVE_PERCENT.getText()));
		fields.add(m_move);
		m_panel = new SpreadScannerPanel(request.getConfig(), fields, this::apply);
		for (JComponent part : new JComponent[] {m_panel, fields, SpreadScannerPanel.getContentPanel(m_panel),
				SpreadScannerPanel.getButtonPanel(m_panel)}) {
			part.setOpaque(false);
		}
		SpreadScannerPanel.getTitleLabel(m_panel).setForeground(Color.WHITE);
		add(m_panel);
	}

	/** The button that applies the request, the default of the sidecar. */
	public JButton getDefaultButton() {
		return m_panel.getRunButton();
	}

	/** The panel no longer applies its request: a replaced panel scans nothing. */
	public void cleanup() {
		m_cleanedUp = true;
	}

	/**
	 * Applies the fields to the content and scans the underlying again; a bad number leaves that
	 * bound open and the move none.
	 */
	private void apply() {
		if (m_cleanedUp) {
			return;
		}
		SpreadScannerContent content = m_request.getOrMakeContent();
		String expiry = m_expiry.getText().trim();
		content.setExpiry(expiry.isEmpty() ? null : expiry);
		content.setBounds(parse(m_lowerStrike.getText(), 0), parse(m_upperStrike.getText(), Double.MAX_VALUE));
		content.setMovePercent(parse(m_move.getText(), 0));
		m_request.getDataModel().setContract(content.getUnderlying());
	}

	private static double parse(String text, double open) {
		try {
			return text.trim().isEmpty() ? open : Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return open;
		}
	}

	private Component label(String text) {
		JLabel label = new JLabel(text);
		label.setForeground(Color.WHITE);
		return label;
	}
}
