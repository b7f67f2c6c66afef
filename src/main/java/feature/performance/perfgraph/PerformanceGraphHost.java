/*
 * Wires one graph tab together and serves as its window-tab context. It holds the content, the
 * selection, a selection provider bound to the PERFORMANCE_GRAPH hotkey context, the contract
 * combo editor and the contract lookup controller. The constructor resolves the content first,
 * then builds the tabable (and with it the panel), then the editor and the lookup controller. The
 * adapter in wintabEnvironment gives the framework access to the editor and lookup controller.
 * destroy tears down the tabable, the provider, the selection and the editor, in that order.
 */
package feature.performance.perfgraph;

import feature.group.GroupRegistry;
import feature.performance.scenario.model.PerformanceScenarioTraderConfig;

import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionTarget;

import veldaren.contract.ContractEditor;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import trader.common.hotkey.HotkeyHandler;
import trader.tab.TemplateCache;

import obtator.trader.common.Destroyable;

class PerformanceGraphHost implements WindowTabContext, Destroyable {
	static final String CLASSIC_THEME = "Classic";

	private final PerformanceGraphSelection selection = new PerformanceGraphSelection();

	private final PerformanceGraphContent content;
	private final PerformanceGraphTabable tabable;
	/**
	 * This field initializer runs before the constructor body. It calls getHotkeyContext, which
	 * returns a constant and so does not depend on any field being set yet.
	 */
	private final SelectionProvider selectionProvider = new SelectionProvider(null, getHotkeyContext());
	private final ContractComboBoxController editor;
	private final ContractLookupController wintabHost;
	/**
	 * The adapter is built here with a reference to this host. It reaches the editor and the
	 * lookup controller through static accessors on each call, so it does not matter that those
	 * fields are still unset at this point.
	 */
	private final WintabContext wintabEnvironment = new PerformanceGraphHostAdapter(this);

	private static final AppContext app() {
		return AppContext.instance();
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	@Override
	public PerformanceScenarioTraderConfig getTraderConfig() {
		return app().getSession().getConfig().getPerformanceScenarioConfig();
	}

	@Override
	public String getContextName() {
		// No context name, hotkey handler or transfer handler is supplied; these getters return
		// null.
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.PERFORMANCE_GRAPH;
	}

	@Override
	public WintabContext getWintabContext() {
		return wintabEnvironment;
	}

	@Override
	public WintabContext getSearchParams() {
		// Search parameters and the wintab context are the same adapter object.
		return getWintabContext();
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return null;
	}

	@Override
	public PerformanceGraphContent getOrMakeContent() {
		return content;
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		// The hotkey manager is read from the scenario config each time rather than stored on the
		// host.
		return getTraderConfig().getHotkeyMgr();
	}

	@Override
	public PerformanceGraphSelection getSelection() {
		return selection;
	}

	@Override
	public void setSelectionHandler(SelectionTarget selectionEvent) {
	}

	@Override
	public void onDeactivate() {
	}

	@Override
	public PerformanceGraphTabable getTabable() {
		return tabable;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	PerformanceGraphHost(PerformanceGraphContent content, TemplateCache invoker) {
		// A null content is replaced by a new, empty content, so the content field is never null.
		this.content = content != null ? content : new PerformanceGraphContent();
		selectionProvider.setGroupRegistry(GroupRegistry.getInstance());
		// The tabable and its panel are built while editor and wintabHost are still null.
		// attachTo, which reaches the editor through the adapter, runs later from onTabableReady.
		tabable = new PerformanceGraphTabable(this,invoker);
		editor = new ContractComboBoxController(this);
		editor.getComboBox().setEditorId(ContractEditor.ID.PERFORMANCE_GRAPH);
		editor.getComboBox().setThemeKey(CLASSIC_THEME);
		wintabHost = new ContractLookupController(this);
		// The lookup controller is attached to the content only when the content holds something.
		// A host built from null content skips this step.
		if (!this.content.isEmpty()) {
			wintabHost.attach(this.content);
		}
	}

	@Override
	public void destroy() {
		tabable.destroy();
		selectionProvider.destroy();
		selection.destroy();
		editor.destroy();
	}

	/**
	 * Static accessors let the adapter read the private editor and lookup controller.
	 */
	static ContractLookupController getHost(PerformanceGraphHost host) {
		return host.wintabHost;
	}

	static ContractComboBoxController getEditor(PerformanceGraphHost host) {
		return host.editor;
	}
}
