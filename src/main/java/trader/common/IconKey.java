package trader.common;

import javax.swing.Icon;

/**
 * The key of an action's icon.
 */
public interface IconKey extends ActionCategory {
	Icon getIcon();
}
