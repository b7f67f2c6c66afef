package trader.option;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.TransferHandler;

import jclient.AppContext;
import jclient.Quote;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionMode;

import trader.action.TradingInfo;
import trader.action.rfq.RfqHandler;
import trader.common.activity.ActivityTabs;
import trader.common.hotkey.HotkeyHandler;
import trader.option.action.ActionSet;
import trader.option.gui.OptionTraderPage;
import trader.order.OrderSource;

/**
 * What the trading actions of an option trader page work on: its selection, its hotkeys, its
 * orders and its requests for quotes.
 */
public class OptionTraderActions implements TradingInfo {
	private final OptionTraderPage m_page;
	private final ActionSet m_actionSet;
	private final HotkeyHandler m_hotkeyHandler;
	private final RfqHandler m_rfqHandler = new RfqHandler() {
	};
	private SelectionMode m_selection = SelectionMode.NONE;

	public OptionTraderActions(OptionTraderPage page) {
		m_page = page;
		m_actionSet = new ActionSet(page.getModel().getActions());
		m_hotkeyHandler = new PageHotkeyHandler(page);
	}

	/** The handler that moves the page's instruments to and from other views. */
	public TransferHandler createTransferHandler() {
		return AppContext.getInstance().getOptionTraderManager().getOptionTransferHandler();
	}

	/** Takes the selection of the page as it is now; getSelectionProvider gives it afterwards. */
	public void prepareSelection() {
		m_selection = m_page.getModel().getSelectionChain();
	}

	public SelectionMode getSelectionProvider() {
		return m_selection;
	}

	public ActionSet getActionSet() {
		return m_actionSet;
	}

	public HotkeyHandler getHotkeyHandler() {
		return m_hotkeyHandler;
	}

	/** The activity tabs of the page, whose orders the page's order actions work on. */
	public ActivityTabs getOrderPanel() {
		return m_page.getModel().getActivityTabset().getTabs();
	}

	public RfqHandler getRfqHandler() {
		return m_rfqHandler;
	}

	/** The hotkeys of the page act on its window, with the option trader's hotkey manager. */
	private static final class PageHotkeyHandler extends HotkeyHandler {
		private final OptionTraderPage m_page;

		PageHotkeyHandler(OptionTraderPage page) {
			super(OrderSource.OTHER_WINDOW);
			m_page = page;
		}

		@Override
		public JFrame getFrame() {
			return m_page.getModel().getFrame();
		}

		@Override
		public HotkeyMgr getHotkeyMgr() {
			return m_page.getModel().getHotkeyContext();
		}

		@Override
		public Columns getColumns() {
			return new Columns();
		}

		@Override
		public Context getDefaultContext() {
			return Context.OPTION_TRADER;
		}

		@Override
		public void refresh() {
			m_page.refresh();
		}

		/** The orders of the page's Orders tab. */
		@Override
		public List<Quote> getOrders() {
			ActivityTabs tabs = m_page.getModel().getActivityTabset().getTabs();
			return tabs == null ? super.getOrders() : new ArrayList<Quote>(tabs.getShownOrders());
		}
	}
}
