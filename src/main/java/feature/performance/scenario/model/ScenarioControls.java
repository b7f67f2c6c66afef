package feature.performance.scenario.model;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractEditorComponent;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabContext;

/**
 * Exposes the scenario's contract combo box and lookup controller as a WintabContext.
 */
class ScenarioControls implements WintabContext {
	final ScenarioModel model;

	ScenarioControls(ScenarioModel model) {
		this.model = model;
	}

	@Override
	public ContractLookupController getHost() {
		return ScenarioModel.getLookupController(model);
	}

	@Override
	public JComponent getComponent() {
		return ScenarioModel.getEditor(model).getComboBox();
	}

	@Override
	public ContractEditorComponent getContractEditor() {
		return ScenarioModel.getEditor(model).getComboBox();
	}

	@Override
	public ContractMenuFlavour getMenuFlavour() {
		return ContractMenuFlavour.PERFORMANCE_GRAPH;
	}
}
