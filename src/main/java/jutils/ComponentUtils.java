package jutils;

import java.awt.Color;

import javax.swing.JComponent;

/**
 * Component settings.
 */
public final class ComponentUtils {

	private ComponentUtils() {
	}

	/** A component that is not opaque also gets a clear background, which text panes paint. */
	public static void setOpaque(JComponent c, boolean opaque) {
		c.setOpaque(opaque);
		if (!opaque) {
			c.setBackground(new Color(0, 0, 0, 0));
		}
	}
}
