package jutils;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * AWT settings made once at start: windows lay out while they are resized.
 */
public final class AwtSupport {

	private AwtSupport() {
	}

	public static void init() {
		if (!GraphicsEnvironment.isHeadless()) {
			Toolkit.getDefaultToolkit().setDynamicLayout(true);
		}
	}
}
