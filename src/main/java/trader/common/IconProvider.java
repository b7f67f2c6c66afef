package trader.common;

import javax.swing.Icon;

/**
 * Gives an icon.
 */
public interface IconProvider {
	Icon icon();
}
