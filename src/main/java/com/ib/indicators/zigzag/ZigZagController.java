package com.ib.indicators.zigzag;

import com.ib.indicators.basic.SingleSeriesAlgorithm;
import com.ib.support.indicator.IndicatorController;

import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Controller of a zig zag instance: keeps its segments by start time over the series and settings
 * of the calculation.
 */
public class ZigZagController implements IndicatorController {
	final SingleSeriesAlgorithm<ZigZagParameters> source;
	private final NavigableMap<Long, Segment> segments = new TreeMap<>();

	public ZigZagController(SingleSeriesAlgorithm<ZigZagParameters> source) {
		this.source = source;
	}

	static NavigableMap<Long, Segment> getSegments(ZigZagController controller) {
		return controller.segments;
	}
}
