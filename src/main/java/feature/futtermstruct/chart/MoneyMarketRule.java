package feature.futtermstruct.chart;

import com.ib.chart.data.ReadOnlyCategoryDataset;

import feature.volatilitylab.base.CustomDate;

import java.util.List;

/**
 * Money market futures are quoted as 100 minus the rate; this rule shows the rate, 100 minus the
 * price, of the dataset it wraps.
 */
final class MoneyMarketRule implements PriceDataset {
	private final PriceDataset prices;

	MoneyMarketRule(PriceDataset prices) {
		this.prices = prices;
	}

	@Override
	public List<String> getColumnKeys() {
		return prices.getColumnKeys();
	}

	@Override
	public List<CustomDate> getRowKeys() {
		return prices.getRowKeys();
	}

	@Override
	public Double getValue(CustomDate date, String instrumentKey) {
		Double price = prices.getValue(date, instrumentKey);
		return price == null ? null : Double.valueOf(100 - price.doubleValue());
	}

	@Override
	public ReadOnlyCategoryDataset<String, CustomDate> toDataset() {
		return this;
	}
}
