package feature.mutualfundcomparison;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ContractSearch;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.InstrumentDetails;

import elrelin.SecDef;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import veldaren.wintab.ContractLookupController;
import veldaren.wintab.SearchParams;
import veldaren.wintab.WintabTabable;

import jutils.ErrorLog;

import trader.common.hotkey.HotkeyHandler;

/**
 * The tab of one fund comparison: the comparison panel, whose symbol field looks up the fund to
 * compare. Searches from the tab look for mutual funds and exchange traded funds.
 */
@SuppressWarnings("serial")
public class MutualFundComparisonTab extends JPanel implements WintabTabable, SearchParams {
	private static final List<InstrumentDetails> FUND_TYPES = Arrays.asList(InstrumentDetails.FUND, InstrumentDetails.STOCK);

	private final MutualFundTabContext context;
	private final MutualFundComparisonPanel panel;
	private final SelectionProvider selectionProvider;
	private final ContractLookupController lookupController;

	public MutualFundComparisonTab(MutualFundTabContext context) {
		super(new BorderLayout());
		this.context = context;
		this.selectionProvider = new SelectionProvider(HotkeyHandler.NONE, Context.MUTUAL_FUND_COMPARISON, this);
		this.lookupController = new ContractLookupController(context);
		this.panel = new MutualFundComparisonPanel(new MutualFundComparisonWintab(context));
		panel.getContractProvider().addActionListener(new MutualFundTabListener(this, context));
		add(panel, BorderLayout.CENTER);
	}

	/** The context of the comparison, which holds its model. */
	public MutualFundTabContext getModel() {
		return context;
	}

	/** The tab is where its searches are set up. */
	public SearchParams getSearchParams() {
		return this;
	}

	public SelectionProvider getSelectionProvider() {
		return selectionProvider;
	}

	public String getContextName() {
		return MutualFundComparisonWindowManager.getDefaultTag().getName();
	}

	@Override
	public ContractLookupController getLookupController() {
		return lookupController;
	}

	@Override
	public ContractMenuFlavour getMenuFlavour() {
		return ContractMenuFlavour.DEFAULT;
	}

	@Override
	public List<InstrumentDetails> getSecurityTypes() {
		return FUND_TYPES;
	}

	public void clearSymbolInput() {
		panel.getContractProvider().setText("");
	}

	/** Looks the symbol up among the funds; the first comparable answer is compared. */
	private void addSymbol(String symbol) {
		ErrorLog.log("Mutual Funds/ETFs lookup of %s", symbol);
		ContractSearch.search(symbol, null, false, new SecDefRequestCallback(this, symbol, null, InstrumentDetails.FUND),
				FUND_TYPES, null, null, null, null);
	}

	/** Mutual funds, and stocks of a fund family (exchange traded funds), can be compared. */
	static boolean isComparableSecurity(SecDef secDef) {
		if (secDef == null) {
			return false;
		}
		InstrumentDetails type = secDef.getSecType();
		return type == InstrumentDetails.FUND
				|| type == InstrumentDetails.STOCK && !ErrorLog.isEmpty(secDef.getFundFamily());
	}

	/** The security is compared once the event thread has checked it against the symbol. */
	static void addSecurityOf(MutualFundComparisonTab tab, SecDef secDef, String symbol) {
		SwingUtilities.invokeLater(new TickerMatchTask(tab, secDef, symbol));
	}

	static void addSymbolOf(MutualFundComparisonTab tab, String symbol) {
		tab.addSymbol(symbol);
	}

	static AppContext getSession() {
		return AppContext.getInstance();
	}

	static AppContext getSessionOf(MutualFundComparisonTab tab) {
		return getSession();
	}
}
