package com.ib.chart.spreadanalyzer;

import org.jfree.data.xy.YIntervalSeries;

/**
 * The scaled copy of a raw series, under the raw series' key.
 */
class ScaledSeries extends YIntervalSeries {

	ScaledSeries(Comparable key) {
		super(key);
	}
}
