package trader.common;

import java.awt.Image;
import java.awt.Window;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The icons of a window: the window shows the image of the size the system asks for.
 */
class BaseColumnSpec {
	final Window frame;
	final List<Image> iconImages;

	BaseColumnSpec(Window frame, List<Image> iconImages) {
		this.frame = frame;
		this.iconImages = iconImages;
	}

	/** Gives the window its icons on the event thread. */
	void apply() {
		SwingUtilities.invokeLater(new IconImageUpdater(this));
	}
}
