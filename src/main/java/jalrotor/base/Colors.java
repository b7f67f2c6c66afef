package jalrotor.base;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colours that the account tables use for cells that need attention.
 */
public final class Colors
{
	private static final Color HIGHLIGHT_BACKGROUND = new Color(0xFF, 0xE0, 0x80);

	private Colors()
	{
	}

	/** The text colour of highlighted cells: that of the look and feel's selections, else black. */
	public static Color getHighlightForeground()
	{
		Color color = UIManager.getColor("Table.selectionForeground");
		return color != null ? color : Color.BLACK;
	}

	public static Color getHighlightBackground()
	{
		return HIGHLIGHT_BACKGROUND;
	}
}
