package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.awt.Paint;

import jutils.pattern.Restorable;

/**
 * Helpers of plot rendering.
 */
final class PlotRenderUtils {

	private PlotRenderUtils() {
	}

	/**
	 * A setting of the Graphics2D that a renderer changes and puts back afterwards. Each creates a
	 * fresh holder that saves the setting and restores it.
	 */
	enum Graphics2dProperty {
		Color {
			@Override
			Restorable<Graphics2D> create() {
				return new PaintStateProperty();
			}
		},
		Stroke {
			@Override
			Restorable<Graphics2D> create() {
				return new StrokeStateProperty();
			}
		},
		Composite {
			@Override
			Restorable<Graphics2D> create() {
				return new CompositeStateProperty(this);
			}
		};

		abstract Restorable<Graphics2D> create();
	}

	/** Stores the Graphics paint prior to rendering and restores it after rendering. */
	private static final class PaintStateProperty implements Restorable<Graphics2D> {
		private Paint savedPaint;

		@Override
		public void save(Graphics2D graphics) {
			savedPaint = graphics.getPaint();
		}

		@Override
		public void restore(Graphics2D graphics) {
			graphics.setPaint(savedPaint);
		}
	}

	/** Stores the Graphics stroke prior to rendering and restores it after rendering. */
	private static final class StrokeStateProperty implements Restorable<Graphics2D> {
		private java.awt.Stroke savedStroke;

		@Override
		public void save(Graphics2D graphics) {
			savedStroke = graphics.getStroke();
		}

		@Override
		public void restore(Graphics2D graphics) {
			graphics.setStroke(savedStroke);
		}
	}
}
