package trader.common;

import java.awt.Frame;

/**
 * Looks up the open windows.
 */
public final class WindowRegistry {
	private WindowRegistry() {
	}

	/** The open frame with the primary name, or else the one with the other name; null if none. */
	public static Frame findExisting(String primaryName, String name) {
		Frame byName = null;
		for (Frame frame : Frame.getFrames()) {
			if (!frame.isDisplayable())
				continue;
			if (primaryName != null && primaryName.equals(frame.getName()))
				return frame;
			if (byName == null && name != null && name.equals(frame.getName()))
				byName = frame;
		}
		return byName;
	}
}
