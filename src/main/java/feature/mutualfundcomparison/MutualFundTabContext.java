/*
 * Supplies the fund comparison tab with its content, model, panel, hotkey settings and
 * configuration. The constructor builds a FundComparisonModel and then a MutualFundComparisonTab,
 * passing itself to each. The search and selection getters return null until the panel is set. The
 * hotkey manager and configuration come from the shared application context. The mode is always
 * trading, and no context name or transfer handler is supplied.
 */
package feature.mutualfundcomparison;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.SearchParams;
import veldaren.wintab.TabContext;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;

public class MutualFundTabContext implements TabContext {
	private final MutualFundComparisonContent content;
	private final FundComparisonModel tab;
	private final MutualFundComparisonTab comparison;

	public MutualFundComparisonContent getContent() {
		return content;
	}

	@Override
	public FundComparisonModel getEventSource() {
		return tab;
	}

	@Override
	public MutualFundComparisonTab getContractPanel() {
		return comparison;
	}

	@Override
	public SearchParams getSearchParams() {
		return this.comparison != null ? comparison.getSearchParams() : null;
	} 

	@Override
	public SelectionProvider getSelectionProvider() {
		return comparison != null ? comparison.getSelectionProvider() : null;
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return HotkeyHandler.NONE;
	}

	/**
	 * Nothing is created here: the content given to the constructor is returned unchanged.
	 */
	@Override
	public MutualFundComparisonContent getOrMakeContent() {
		return content;
	}

	@Override
	public HotkeyMgr getHotkeyManager() {
		return app().getHotkeySupport().getHotkeyMgr();
	}

	@Override
	public Context getHotkeyContext() {
		return Context.MUTUAL_FUND_COMPARISON;
	}

	@Override
	public void verify() throws ActionException {
	}

	@Override
	public void setSelectionHandler(SelectionEvent handler) {
	}

	@Override
	public MutualFundComparisonConfig getTraderConfig() {
		return app().getSettings().getWindowSettings().getMutualFundComparisonConfig();
	}

	@Override
	public ApplicationMode getApplicationMode() {
		return ApplicationMode.TRADING;
	}

	@Override
	public String getContextName() {
		return null;
	}

	@Override
	public TransferHandler getContextTransferHandler() {
		return null;
	}
	
    private static AppContext app() {
        return AppContext.getInstance();
    }

	public MutualFundTabContext(MutualFundComparisonContent content) {
		super();		
		this.content = content;
		// The model is created before the panel, so getEventSource already returns it while the
		// panel is being constructed, but getContractPanel still returns null at that point.
		this.tab = new FundComparisonModel(this);
		this.comparison = new MutualFundComparisonTab(this);
	}

}
