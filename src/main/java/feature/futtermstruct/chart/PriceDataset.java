package feature.futtermstruct.chart;

import com.ib.chart.data.ReadOnlyCategoryDataset;

import feature.volatilitylab.base.CustomDate;

/**
 * Prices per date (rows) and instrument (columns), with the view the secondary plot shows.
 */
public interface PriceDataset extends ReadOnlyCategoryDataset<String, CustomDate> {
	@Override
	Double getValue(CustomDate date, String instrumentKey);

	/** The data of the secondary plot. */
	ReadOnlyCategoryDataset<String, CustomDate> toDataset();
}
