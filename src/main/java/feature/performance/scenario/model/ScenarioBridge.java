package feature.performance.scenario.model;

import feature.performance.scenario.ui.ScenarioPanel;

import javax.swing.JPanel;

/**
 * Builds the parts of a scenario tab that come from the scenario user interface.
 */
public class ScenarioBridge {

	/** The bar with the scenario kind and expiry choosers of the tab. */
	public JPanel createOptionsPanel(ScenarioModel model) {
		return new ScenarioPanel(model);
	}
}
