package feature.mutualfundcomparison;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.ComponentColors;

/**
 * The legend of one comparison series: a patch of its color, its name and a row for each of its
 * funds.
 */
class LegendItem extends JPanel implements ChangeListener {
	private static final long serialVersionUID = 1L;

	final MutualFundComparisonPanel panel;
	private final FundSnapshot series;
	private final JPanel rows = new JPanel();

	LegendItem(MutualFundComparisonPanel panel, FundSnapshot series, Color color) {
		this.panel = panel;
		this.series = series;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JLabel patch = new JLabel();
		patch.setOpaque(true);
		patch.setBackground(color);
		patch.setPreferredSize(new Dimension(10, 10));
		JPanel title = new JPanel();
		title.setLayout(new BoxLayout(title, BoxLayout.X_AXIS));
		title.add(patch);
		title.add(Box.createHorizontalStrut(4));
		title.add(MutualFundComparisonPanel.registerFontAdjust(panel, new JLabel(series.getName()),
				MutualFundComparisonPanel.FontAdjStyle.SMALLER));
		add(title);
		rows.setLayout(new BoxLayout(rows, BoxLayout.Y_AXIS));
		add(rows);
		series.addListener(this);
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		SwingUtilities.invokeLater(this::showFunds);
	}

	private void showFunds() {
		for (int i = 0; i < rows.getComponentCount(); i++) {
			((FundComparisonRow) rows.getComponent(i)).destroy();
		}
		rows.removeAll();
		FundComparisonResult result = series.getResult();
		for (int i = 0; result != null && i < result.size(); i++) {
			FundComparisonRow row = new FundComparisonRow(result, i);
			ComponentColors.applyBackground(row, getBackground());
			rows.add(row);
		}
		revalidate();
		repaint();
	}
}
