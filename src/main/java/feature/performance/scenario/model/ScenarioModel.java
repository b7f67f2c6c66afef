package feature.performance.scenario.model;

import jclient.FontRegistry;

import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import veldaren.contract.ContractEditor;
import veldaren.wintab.ContractComboBoxController;
import veldaren.wintab.ContractLookupController;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

import trader.common.hotkey.HotkeyHandler;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Wires one performance scenario tab: its content, the scenario details and loader, the contract
 * combo box, the lookup controller and the window. It reports FINANCIAL_DATA mode and the hotkey
 * context of the performance tools.
 */
public class ScenarioModel implements WindowTabContext, DerivativeManagerHolder {
	private final PerformanceScenarioContent content;
	private final ScenarioDetails details;
	private final ScenarioLoader loader;
	private final SelectionProvider selectionProvider = new SelectionProvider(null, getHotkeyContext());
	private final ScenarioServices services = new ScenarioServices();
	private final WintabContext controls = new ScenarioControls(this);
	private final PerformanceScenarioWindow window;
	private final ContractComboBoxController editor;
	private final ContractLookupController lookupController;

	/**
	 * The details start from the content's scenario kind and from the performance data that the
	 * content kept, so a rebuilt tab shows what it showed before. The window is built before the
	 * combo box and the lookup controller.
	 */
	public ScenarioModel(PerformanceScenarioContent content) {
		this.content = content;
		details = new ScenarioDetails(content.getScenarioType());
		details.getContent().setPerformanceData(content.getPerformanceData());
		loader = new ScenarioLoader(this);
		details.addListener(new ScenarioEventHandler(this));
		window = new PerformanceScenarioWindow(this);
		editor = new ContractComboBoxController(this);
		editor.getComboBox().setEditorId(ContractEditor.ID.PERFORMANCE_SCENARIO);
		lookupController = new ContractLookupController(this);
		// An empty content is not attached to the lookup controller.
		if (!content.isEmpty()) {
			lookupController.attach(content);
		}
	}

	public PerformanceScenarioWindow getWindow() {
		return window;
	}

	public ScenarioDetails getDetails() {
		return details;
	}

	/** The state of the scenario that the selection of other views changes. */
	public ScenarioDetails getDataModel() {
		return details;
	}

	/** The content of the tab, which keeps the last performance data. */
	public PerformanceScenarioContent getContentHolder() {
		return content;
	}

	public WintabContext getControls() {
		return controls;
	}

	public ScenarioServices getServices() {
		return services;
	}

	public FontRegistry getFontRegistry() {
		return AppContext.getInstance().getFontRegistry();
	}

	@Override
	public PerformanceScenarioContent getOrMakeContent() {
		return content;
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	@Override
	public PerformanceScenarioTraderConfig getTraderConfig() {
		return AppContext.instance().getSession().getConfig().getPerformanceScenarioConfig();
	}

	@Override
	public String getContextName() {
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.PERFORMANCE_GRAPH;
	}

	@Override
	public WintabContext getWintabContext() {
		return controls;
	}

	@Override
	public WintabContext getSearchParams() {
		return controls;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return null;
	}

	@Override
	public SelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return getTraderConfig().getHotkeyMgr();
	}

	@Override
	public ScenarioDetails getSelection() {
		return details;
	}

	@Override
	public PerformanceScenarioWindow getTabable() {
		return window;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	/**
	 * Called when the tab closes: the selection provider and the combo box go.
	 */
	@Override
	public void destroy() {
		selectionProvider.destroy();
		editor.destroy();
	}

	static ScenarioDetails getDetails(ScenarioModel model) {
		return model.details;
	}

	static ScenarioLoader getLoader(ScenarioModel model) {
		return model.loader;
	}

	static ContractComboBoxController getEditor(ScenarioModel model) {
		return model.editor;
	}

	static ContractLookupController getLookupController(ScenarioModel model) {
		return model.lookupController;
	}
}
