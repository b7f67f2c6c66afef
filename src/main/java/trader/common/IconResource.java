package trader.common;

import javax.swing.Icon;

/**
 * An icon of the application.
 */
public interface IconResource extends Icon {
	/** The icon as a plain Swing icon. */
	default Icon toIcon() {
		return this;
	}
}
