package feature.futtermstruct;

import feature.futtermstruct.model.FutTermModel;
import feature.futtermstruct.view.FutTermTab;

import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.ClientServices;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionMode;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WindowTabContext;

/**
 * One futures term structure window: its content, its model and its tab.
 */
public class FutTermFeature implements WindowTabContext {
	private final FutTermContent content;
	private final FutTermModel model;
	private final FutTermTab tab;

	public FutTermFeature(FutTermContent content) {
		this.content = content != null ? content : new FutTermContent();
		// The model must exist before the tab, whose constructor builds its panel from it.
		this.model = new FutTermModel(this.content);
		this.tab = new FutTermTab(this, this.content);
		// the contract box of the tab sits with the model's controls above the chart
		this.model.getControls().add(tab.getContractListener().getComponent());
	}

	private static AppContext getApp() {
		return AppContext.getInstance();
	}

	public FutTermModel getModel() {
		return model;
	}

	public ClientServices getServices() {
		return getApp().getServices();
	}

	@Override
	public FutTermModel getEventSource() {
		return model;
	}

	@Override
	public FutTermTab getContractPanel() {
		return tab;
	}

	@Override
	public FutTermContent getOrMakeContent() {
		return content;
	}

	@Override
	public WintabContext getSearchParams() {
		return tab.getContractListener();
	}

	@Override
	public TraderConfig getTraderConfig() {
		return getApp().getTraderConfig();
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.FINANCIAL_DATA;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}

	@Override
	public Context getHotkeyContext() {
		return Context.UNKNOWN;
	}

	@Override
	public String getContextName() {
		return FutTermConstants.TITLE.text();
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return null;
	}

	@Override
	public void setSelectionHandler(SelectionHandler handler) {
	}

	@Override
	public SelectionMode getSelectionProvider() {
		return SelectionMode.DEFAULT;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return HotkeyHandler.DEFAULT;
	}

	@Override
	public void performAction() throws ActionException {
	}

	@Override
	public void destroy() {
		// The tab goes first, so it removes its listeners while the model is still live.
		tab.destroy();
		model.destroy();
	}
}
