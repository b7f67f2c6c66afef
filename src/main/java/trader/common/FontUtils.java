package trader.common;

import java.awt.Font;

/**
 * Font helpers, as the table renderers name them.
 */
public final class FontUtils {
	private FontUtils() {
	}

	public static Font bold(Font font) {
		return FontUtil.bold(font);
	}
}
