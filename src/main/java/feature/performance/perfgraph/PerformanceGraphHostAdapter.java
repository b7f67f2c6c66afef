/*
 * Exposes the host's combo editor and lookup controller to the tab framework through the
 * WintabContext interface. It reads both through the host's static accessors on every call rather
 * than caching them, so it can be created before the host has assigned them.
 */
package feature.performance.perfgraph;

import javax.swing.JComponent;

import jclient.selectmenu.ContractMenuFlavour;

import veldaren.contract.ContractEditorComponent;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabContext;

class PerformanceGraphHostAdapter implements WintabContext {

	final PerformanceGraphHost host;

	PerformanceGraphHostAdapter(PerformanceGraphHost host) {
		this.host = host;
	}

	@Override
	public ContractLookupController getHost() {
		return PerformanceGraphHost.getHost(host);
	}

	@Override
	public JComponent getComponent() {
		// The same combo box serves as both the on-screen component and the contract editor.
		return PerformanceGraphHost.getEditor(host).getComboBox();
	}

	@Override
	public ContractEditorComponent getContractEditor() {
		return PerformanceGraphHost.getEditor(host).getComboBox();
	}

	@Override
	public boolean isEnabled() {
		// The context always reports itself enabled.
		return true;
	}

	@Override
	public ContractMenuFlavour getMenuFlavour() {
		return ContractMenuFlavour.PERFORMANCE_GRAPH;
	}
}
