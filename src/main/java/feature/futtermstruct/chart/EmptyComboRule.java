package feature.futtermstruct.chart;

import com.ib.chart.data.ReadOnlyCategoryDataset;

import feature.volatilitylab.base.CustomDate;

import java.util.Collections;
import java.util.List;

/**
 * No prices: no dates and no instruments. The name only tells it apart in logs.
 */
final class EmptyComboRule implements PriceDataset {
	private final String name;

	EmptyComboRule(String name) {
		this.name = name;
	}

	@Override
	public List<String> getColumnKeys() {
		return Collections.emptyList();
	}

	@Override
	public List<CustomDate> getRowKeys() {
		return Collections.emptyList();
	}

	@Override
	public Double getValue(CustomDate date, String instrumentKey) {
		return null;
	}

	@Override
	public ReadOnlyCategoryDataset<String, CustomDate> toDataset() {
		return this;
	}

	@Override
	public String toString() {
		return "EmptyComboRule " + name;
	}
}
