package feature.futtermstruct;

import feature.font.FontType;

import java.awt.Color;

import trader.common.HelpPage;
import trader.common.Style;
import trader.common.Styles;
import trader.common.tag.Tag;

/**
 * Constants of the futures term structure window.
 */
public final class FutTermConstants {
	public static final Tag TITLE = new Tag("Futures_term_structure", "Futures Term Structure");
	public static final Color BACKGROUND = Color.BLACK;
	public static final Color FOREGROUND = Color.WHITE;
	public static final FontType FONT = FontType.GLOBAL;
	public static final HelpPage HELP_PAGE = HelpPage.DEFAULT;
	public static final Style STYLE = Styles.DARK;

	private FutTermConstants() {
	}
}
