package trader.common;

import javax.swing.Icon;

/**
 * An icon with the one shown under the mouse, as the look and feel stores it.
 */
public class IconPair {
	private final Icon icon;
	private final Icon rolloverIcon;

	public IconPair(Icon icon, Icon rolloverIcon) {
		this.icon = icon;
		this.rolloverIcon = rolloverIcon;
	}

	public Icon getIcon() {
		return icon;
	}

	public Icon getRolloverIcon() {
		return rolloverIcon;
	}
}
