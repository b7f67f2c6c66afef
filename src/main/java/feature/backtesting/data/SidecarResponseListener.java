/*
 * Reacts to a sidecar response for a PriceCalculator. With FLAG at 0 and the calculator's config
 * enabled, it reloads the calculator and stops there; otherwise it refreshes the calculator.
 */
package feature.backtesting.data;

import scanner.sidecar.ResponseListener;

class SidecarResponseListener implements ResponseListener {
	final PriceCalculator owner;

	SidecarResponseListener(PriceCalculator pricecalculator) {
		super();
		owner = pricecalculator;
	}

	@Override
	public void onResponse() {
		int i = BacktestingToolTemplate.FLAG;
		PriceCalculator pricecalculator = owner;
		if (i == 0) {
			if (PriceCalculator.getContext(pricecalculator).getConfig().isEnabled()) {
				PriceCalculator.reload(owner);
				if (i == 0)
					return;
			}
			pricecalculator = owner;
		}
		PriceCalculator.refresh(pricecalculator);
	}
}
