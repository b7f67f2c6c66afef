package jtable.basic;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * The pink look that marks tables of simulated (paper) trading.
 */
public final class TableStyles {
	private static final Color PINK = new Color(255, 228, 232);
	private static boolean pinkEnabled;

	private TableStyles() {
	}

	/** Whether all tables are to be pink. */
	public static boolean isPinkEnabled() {
		return pinkEnabled;
	}

	public static void setPinkEnabled(boolean enabled) {
		pinkEnabled = enabled;
	}

	public static void apply(JTable table, boolean pink) {
		table.setBackground(pink ? PINK : UIManager.getColor("Table.background"));
		table.repaint();
	}
}
