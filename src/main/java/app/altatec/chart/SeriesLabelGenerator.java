package app.altatec.chart;

import trader.common.tag.TimeTagLabels;

import org.jfree.chart.labels.XYItemLabelGenerator;
import org.jfree.data.xy.XYDataset;

class SeriesLabelGenerator implements XYItemLabelGenerator {

		/**
		 * Decides which items count as closed.
		 */
		final MarkerSeriesRenderer series;

		SeriesLabelGenerator(MarkerSeriesRenderer renderer) {
			series = renderer;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String generateLabel(XYDataset dataset,
				int seriesIndex, int itemIndex) {
			// only the first item of series from index 8 on is labelled with the series key
			return series.checkClosedItem( seriesIndex, itemIndex) ? TimeTagLabels.CLOSED.getLabel()
					: itemIndex != 0 ? MarkerSeriesRenderer.getLabel()
							: seriesIndex < 8 ? MarkerSeriesRenderer.getLabel()
									: String.valueOf(dataset.getSeriesKey(seriesIndex));
		}

}
