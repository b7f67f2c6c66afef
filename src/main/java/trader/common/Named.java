package trader.common;

import javax.swing.Icon;

/**
 * Something shown with an icon.
 */
public interface Named {
	Icon getIcon();
}
