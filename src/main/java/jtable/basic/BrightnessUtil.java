package jtable.basic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * Brightens the background of highlighted rows, and renders cells with a given component in the
 * table's colours.
 */
public class BrightnessUtil implements TableCellRenderer {
	/** Border of header cells. */
	public static final Border HEADER_BORDER = BorderFactory.createEmptyBorder(1, 3, 1, 3);
	/** Border of a primary value. */
	public static final Border primaryBorder = BorderFactory.createEmptyBorder(0, 2, 0, 2);
	/** Border of a secondary value. */
	public static final Border secondaryBorder = BorderFactory.createEmptyBorder(0, 6, 0, 2);
	/** How strongly highlighted rows are brightened; adjusted colours are cached per level. */
	public static int brightnessLevel = 1;

	private final JComponent m_component;

	public BrightnessUtil(JComponent component) {
		m_component = component;
		m_component.setOpaque(true);
	}

	/** The colour moved towards white by the current level. */
	public static Color brighten(Color color) {
		if (color == null) {
			return null;
		}
		double share = Math.min(0.9, 0.08 * brightnessLevel);
		return new Color(
			(int) Math.round(color.getRed() + (255 - color.getRed()) * share),
			(int) Math.round(color.getGreen() + (255 - color.getGreen()) * share),
			(int) Math.round(color.getBlue() + (255 - color.getBlue()) * share),
			color.getAlpha());
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (m_component instanceof AbstractButton) {
			((AbstractButton) m_component).setSelected(Boolean.TRUE.equals(value));
		}
		m_component.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		Color background = isSelected ? table.getSelectionBackground() : table.getBackground();
		m_component.setBackground(row % 2 == 1 ? brighten(background) : background);
		return m_component;
	}
}
