package jtable.basic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import jtable.basic.ui3d.AbstractRenderer3DUI;

/**
 * Paints 3D bands behind text.
 */
public class TextRenderer3D extends AbstractRenderer3DUI {

	public static final TextRenderer3D DEFAULT = new TextRenderer3D();

	/** Paints the bands over the given share (0 to 100) of the rectangle. */
	public void paintBackground(Rectangle bounds, Graphics2D g2d, double percent, boolean fromStart, Color color) {
		paint3DBands(bounds, g2d, percent, fromStart, color);
	}
}
