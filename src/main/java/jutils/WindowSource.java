package jutils;

import java.awt.Window;

/**
 * Tells which window something belongs to: its owner, or else the frame that holds it.
 */
public interface WindowSource {

	Window getOwnerWindow();

	default Window getFrameWindow() {
		Window w = getOwnerWindow();
		while (w != null && w.getOwner() != null) {
			w = w.getOwner();
		}
		return w;
	}

	/** True when there is no window to tell. */
	default boolean isInvalid() {
		return getOwnerWindow() == null && getFrameWindow() == null;
	}
}
