package jutils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Paint;

/**
 * The kinds of small icons drawn in cells and headers, each the colour that it is drawn in, and
 * the colours of the sidecar and selector panels.
 */
public final class IconKind extends Color {
	private static final long serialVersionUID = 1L;

	public static final IconKind DEFAULT = new IconKind("DEFAULT", 0x80, 0x80, 0x80);
	public static final IconKind COST_BASIS = new IconKind("COST_BASIS", 0x3C, 0x8D, 0xDC);
	public static final IconKind COUPON = new IconKind("COUPON", 0xD9, 0xA4, 0x1E);
	public static final IconKind RED = new IconKind("RED", 0xD0, 0x30, 0x30);
	public static final IconKind GREEN = new IconKind("GREEN", 0x40, 0xC0, 0x40);
	public static final IconKind DARK_GREEN = new IconKind("DARK_GREEN", 0x20, 0x80, 0x20);

	public static final Color HIGHER = new Color(0x00, 0x99, 0x00);
	public static final Color LOWER = new Color(0xCC, 0x00, 0x00);

	public static final Color BACKGROUND = new Color(0x2B, 0x2B, 0x2B);
	public static final Color ACCENT = new Color(0x3C, 0x8D, 0xDC);
	public static final Color ACCENT_COLOR = ACCENT;
	public static final Color ACTIVE_COLOR = new Color(0xFF, 0xF2, 0xA8);
	public static final Color BORDER_ACCENT = ACCENT;
	public static final Color BORDER_COLOR = new Color(0x55, 0x55, 0x55);
	public static final Color COMBO_BACKGROUND = new Color(0x3A, 0x3A, 0x3A);
	public static final Color COMBO_FOREGROUND = new Color(0xE0, 0xE0, 0xE0);
	public static final Color DEFAULT_LED_COLOR = new Color(0x60, 0x60, 0x60);
	public static final Color FIRST_SERIES_COLOR = new Color(0x3C, 0x8D, 0xDC);
	public static final Color SECOND_SERIES_COLOR = new Color(0xE0, 0x8A, 0x1E);
	public static final Color HIGHLIGHT_BACKGROUND = new Color(0x44, 0x4E, 0x5C);
	public static final Color LINK_BACKGROUND = BACKGROUND;
	public static final Paint MARKER_PAINT = ACCENT;
	public static final Color PRIMARY_FILL = new Color(0x3C, 0x8D, 0xDC);
	public static final Color PRIMARY_ACCENT = new Color(0x8C, 0xC4, 0xF5);
	public static final Color PRIMARY_OUTLINE = new Color(0x1F, 0x5E, 0x9E);
	public static final Color SECONDARY_FILL = new Color(0xA0, 0xA0, 0xA0);
	public static final Color SECONDARY_OUTLINE = new Color(0x60, 0x60, 0x60);
	public static final Color SECONDARY_TEXT = new Color(0xA0, 0xA0, 0xA0);
	public static final Color SELECTION_BACKGROUND = new Color(0x44, 0x4E, 0x5C);
	public static final Color SELECTOR_BACKGROUND = new Color(0x33, 0x33, 0x33);
	public static final Color SEPARATOR_COLOR = BORDER_COLOR;
	public static final Color SIDECAR_BACKGROUND = new Color(0x25, 0x25, 0x25);
	public static final Color SIDECAR_BORDER = BORDER_COLOR;
	public static final Color SIDE_PANEL_FOREGROUND = COMBO_FOREGROUND;
	public static final Color TITLE_TEXT = Color.WHITE;
	public static final Color TRADE_BUTTON_COLOR = new Color(0x1E, 0x88, 0x3C);
	public static Color sidecarBackground = SIDECAR_BACKGROUND;
	public static Color headingForeground = TITLE_TEXT;

	private final String name;

	private IconKind(String name, int r, int g, int b) {
		super(r, g, b);
		this.name = name;
	}

	/** Shows the component's text in the colour of a rise. */
	public static void markHigher(Component c) {
		c.setForeground(HIGHER);
	}

	/** Shows the component's text in the colour of a fall. */
	public static void markLower(Component c) {
		c.setForeground(LOWER);
	}

	@Override
	public String toString() {
		return name;
	}
}
