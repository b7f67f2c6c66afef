package feature.volatilitylab.base;

/**
 * Finishes a volatility lab view once it is built: the controller of its panel takes it, and it
 * shows its content in the state its model counted.
 */
class PanelInitializer implements Runnable {
	final VolatilityLabPanel<?, ?> view;

	PanelInitializer(VolatilityLabPanel<?, ?> view) {
		this.view = view;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void run() {
		VolatilityLabModel.panelOf(view.getModel()).getContractPanel().setView(view);
		((VolatilityLabPanel) view).bindContent(view.getContent());
		view.showState(view.getModel().getMarketDataCounter().state());
	}
}
