package trader.common;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * Layout helpers for panels.
 */
public final class Gui {
	private Gui() {
	}

	/** A row of the components with the given gap around them. */
	public static JPanel horizontalBox(int gap, Component[] components) {
		return FontUtil.createRow(gap, components);
	}

	public static Component horizontalGap() {
		return FontUtil.createSpacer(FontUtil.GAP);
	}

	/** Sets the font on the component and everything in it. */
	public static void applyFont(Font font, Component component) {
		FontUtil.setFontRecursively(font, component);
	}
}
