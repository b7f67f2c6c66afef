package qmor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Paints the round dots that mark cells, such as the tick dot.
 */
public final class DotPainter {

	private DotPainter() {
	}

	/** Fills a round dot of the size, in pixels, whose bounding square starts at x and y. */
	public static void paintDot(Graphics graphics, Color color, int x, int y, int size) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(color);
			g.fillOval(x, y, size, size);
		} finally {
			g.dispose();
		}
	}
}
