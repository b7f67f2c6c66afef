package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Sizes and lays out a sidecar window's container under the given constraints.
 */
public interface SidecarLayout extends SidecarLayoutBase {
	Dimension getMinimumSize(SidecarWindow sidecarWindow);
	void layout(SidecarWindow sidecarWindow, Container container, SidecarConstraints constraints);
	Rectangle getFirstBounds();
	Rectangle getSecondBounds();
	Dimension getPreferredSize(SidecarWindow sidecarWindow);

	/** The top left corner of the sidecar on the side that it is placed on. */
	default Point computeDefaultPoint(SidecarWindow sidecarWindow) {
		return getLocation(sidecarWindow);
	}
}
