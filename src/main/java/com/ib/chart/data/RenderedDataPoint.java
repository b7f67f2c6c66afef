package com.ib.chart.data;

import com.ib.jolt.util.DontObfuscate;

import java.awt.geom.Point2D;

/**
 * A data point together with the position where it was drawn, in Java2D space.
 */
@DontObfuscate
public final class RenderedDataPoint {
	private final DataPoint data;
	private final Point2D screen;
	
	public RenderedDataPoint( final DataPoint data, final Point2D screen) {
		this.data = data;
		this.screen = screen;
	}
	
	public DataPoint getData() {
		return data;
	}
	
	public Point2D getScreen() {
		return screen;
	}
}
