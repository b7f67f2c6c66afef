package trader.common;

import javax.swing.Icon;

/**
 * An icon of the theme, as the look and feel stores it.
 */
public interface ThemedIcon extends Icon {
}
