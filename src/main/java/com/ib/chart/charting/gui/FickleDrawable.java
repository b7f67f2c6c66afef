package com.ib.chart.charting.gui;

import java.awt.geom.Rectangle2D;

/**
 * An image of a chart that is drawn at another scale than the screen, such as a zoomed copy.
 */
public interface FickleDrawable {

	/** The screen bounds of bounds drawn in the image. */
	Rectangle2D scale(Rectangle2D bounds);
}
