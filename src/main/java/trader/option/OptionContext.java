package trader.option;

import javax.swing.JPopupMenu;

import jalrorio.FilterSettings;

import jcolumn.Layout;

import pelbetec.selection.Context;

import belvalio.IContentProvider;

import trader.action.ToolAction;
import trader.option.data.ChainColumn;
import trader.option.data.ChainData;
import trader.option.data.OptionTraderConfig;
import trader.option.gui.OptionPanelBase;
import trader.option.gui.OptionTraderPage;
import trader.option.logic.OptionLogic;

import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.traverse.TraverseGroup;

/**
 * What an option chain view of an option trader page works with: the page's configuration,
 * content and selected instruments, the chain's columns and the values its filters keep.
 */
public class OptionContext {
	private final OptionTraderModel m_model;
	private final Layout m_layout = new Layout("Option Chain");
	private final FilterSettings m_settings = new FilterSettings();
	private ChainData m_chainData;
	private OptionPanelBase m_chainPanel;

	public OptionContext(OptionTraderModel model) {
		m_model = model;
		m_layout.getColumns().add(new ChainColumn(1, "Call Bid", true, ChainColumn.BID));
		m_layout.getColumns().add(new ChainColumn(2, "Call Ask", true, ChainColumn.ASK));
		m_layout.getColumns().add(new ChainColumn(3, "Call Last", true, ChainColumn.LAST));
		m_layout.getColumns().add(new ChainColumn(4, "Expiry", true, ChainColumn.EXPIRY));
		m_layout.getColumns().add(new ChainColumn(5, "Strike", true, ChainColumn.STRIKE));
		m_layout.getColumns().add(new ChainColumn(6, "Put Bid", false, ChainColumn.BID));
		m_layout.getColumns().add(new ChainColumn(7, "Put Ask", false, ChainColumn.ASK));
		m_layout.getColumns().add(new ChainColumn(8, "Put Last", false, ChainColumn.LAST));
	}

	public OptionTraderModel getModel() {
		return m_model;
	}

	public OptionTraderConfig getConfig() {
		return m_model.getConfig();
	}

	/** The content of the page, which keeps the page's settings. */
	public IContentProvider getContentProvider() {
		return m_model::getContent;
	}

	/** The page, which gives the chain its background. */
	public OptionTraderPage getProvider() {
		return m_model.getPage();
	}

	/** Whether the page is made yet. */
	public boolean hasProvider() {
		return getProvider() != null;
	}

	/** The columns of the chain: the call's prices, expiry and strike, then the put's prices. */
	public Layout getLayout() {
		return m_layout;
	}

	public boolean isHeaderVisible() {
		return true;
	}

	public Context getContext() {
		return Context.OPTION_TRADER;
	}

	/** The instruments of the page; the chain shows the options of the first. */
	public InstrumentSelection getChainSource() {
		return m_model.getInstrumentSelection();
	}

	/** The values that the chain's filters let through, by filter. */
	public FilterSettings getSettings() {
		return m_settings;
	}

	public OptionLogic getLogic() {
		return m_model.getLogic();
	}

	public ToolAction getAction(String id) {
		return getConfig().getAction(id);
	}

	public ChainData getChainData() {
		return m_chainData;
	}

	public void setChainData(ChainData chainData) {
		m_chainData = chainData;
	}

	/** The filter panel of the chain, once it is made. */
	public OptionPanelBase getChainPanel() {
		return m_chainPanel;
	}

	/** Registers the filter panel; the panel lets go of it again when it is destroyed. */
	public DerivativeManagerHolder createSelectionManager(OptionPanelBase panel, TraverseGroup group) {
		m_chainPanel = panel;
		return () -> {
			if (m_chainPanel == panel) {
				m_chainPanel = null;
			}
		};
	}

	/** The context menu of the chain table: the page's orders and trades. */
	public JPopupMenu createMenuBuilder(String id) {
		JPopupMenu menu = new JPopupMenu(id);
		menu.add(m_model.getActions().getOrderAction().createMenuItem());
		menu.add(m_model.getActions().getPositionAction().createMenuItem());
		return menu;
	}
}
