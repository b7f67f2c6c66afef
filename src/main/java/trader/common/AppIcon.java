package trader.common;

import javax.swing.Icon;

/**
 * An icon of the application, as the look and feel stores it.
 */
public interface AppIcon extends Icon {
}
