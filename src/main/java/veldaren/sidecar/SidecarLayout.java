package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Sizes and lays out a sidecar window's container under the given constraints.
 */
public interface SidecarLayout extends SidecarLayoutBase {
	Dimension getMinimumSize(SidecarWindow sidecarWindow);
	void layout(SidecarWindow sidecarWindow, Container container, SidecarConstraints constraints);
	Rectangle getFirstBounds();
	Rectangle getSecondBounds();
	Dimension getPreferredSize2(SidecarWindow sidecarWindow);
}
