package trader.common;

import java.awt.Component;

/**
 * Gaps between components.
 */
public final class Spacers {
	private Spacers() {
	}

	public static Component createGap() {
		return FontUtil.createGap();
	}

	/** The gap between buttons of a row. */
	public static Component buttonGap() {
		return FontUtil.createSpacer(FontUtil.GAP);
	}
}
