package trader.configuration.data;

import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Makes the panels of the chart settings pages.
 */
public final class ChartSettingsPanels {

	private ChartSettingsPanels() {
	}

	/** A transparent panel with the layout; without one its parts stand one under the other. */
	public static JPanel createPanel(LayoutManager layout) {
		JPanel panel = new JPanel();
		panel.setLayout(layout != null ? layout : new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setOpaque(false);
		return panel;
	}
}
