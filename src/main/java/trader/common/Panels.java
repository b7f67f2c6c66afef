package trader.common;

import javax.swing.JPanel;

/**
 * Makes the plain panels that dialogs are built of.
 */
public final class Panels {
	private Panels() {
	}

	/** A transparent panel with a box layout along the given axis. */
	public static JPanel boxPanel(int axis) {
		return FontUtil.createBoxPanel(axis);
	}

	public static JPanel createBoxPanel(int axis) {
		return FontUtil.createBoxPanel(axis);
	}
}
