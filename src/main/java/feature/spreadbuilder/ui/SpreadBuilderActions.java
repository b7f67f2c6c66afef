package feature.spreadbuilder.ui;

import feature.spreadbuilder.SpreadBuilderContext;

/**
 * The actions of one controller's order: they read the builder and the order view through it.
 */
class SpreadBuilderActions {
	final SpreadBuilderController controller;

	SpreadBuilderActions(SpreadBuilderController controller) {
		this.controller = controller;
	}

	static SpreadBuilderContext panelOf(SpreadBuilderActions actions) {
		return SpreadBuilderController.getSpreadBuilder(actions.controller);
	}

	static OrderView getOrderView(SpreadBuilderActions actions) {
		return actions.controller.getOrderView();
	}
}
