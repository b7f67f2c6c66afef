package feature.futtermstruct.chart;

import feature.futtermstruct.model.DataEvent;
import feature.futtermstruct.model.PriceModel;

/**
 * A new round of chart data began: the dataset that fills in as replies arrive.
 */
public class ChartDataEvent extends DataEvent {
	private final PriceModel model;
	private final PriceDataset rule;

	public ChartDataEvent(PriceModel model, PriceDataset rule) {
		this.model = model;
		this.rule = rule;
	}

	public PriceModel getModel() {
		return model;
	}

	public PriceDataset getRule() {
		return rule;
	}
}
