package jalrotor.base;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colors of the account tables, from the look and feel's table colors.
 */
final class ColorPalette {

	private ColorPalette() {
	}

	static Color getForeground() {
		Color color = UIManager.getColor("Table.foreground");
		return color != null ? color : Color.BLACK;
	}

	static Color getBackground() {
		Color color = UIManager.getColor("Table.background");
		return color != null ? color : Color.WHITE;
	}
}
