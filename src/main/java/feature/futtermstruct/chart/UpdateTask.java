package feature.futtermstruct.chart;

import feature.volatilitylab.ui.SeriesColors;
import feature.futtermstruct.model.SeriesDataEvent;
import feature.volatilitylab.base.CustomDate;

/**
 * Redraws the chart after prices changed: the model's colors are sent again, which makes the
 * views repaint.
 */
class UpdateTask implements Runnable {
	final PriceHistoryController controller;

	UpdateTask(PriceHistoryController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		SeriesColors<CustomDate> colors = PriceHistoryController.getModel(controller).getSelection();
		PriceHistoryController.getModel(controller).fire(new SeriesDataEvent(colors));
	}
}
