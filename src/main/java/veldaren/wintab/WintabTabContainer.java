/*
 * Panel that hosts a tab for a window context and answers host queries from it: hotkeys, action
 * source, orders, the tab behind its contract panel and the current selection. A contract passed
 * to loadContract goes to the context's event source when that source is a contract model. The
 * context's transfer handler is installed at construction and removed on destroy.
 */
package veldaren.wintab;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

import jclient.MarketDataContract;

import pelbetec.HotkeyTarget;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionMode;
import pelbetec.selection.SelectionSource;
import pelbetec.selection.TradingContext;

import jutils.ErrorLog;

import trader.action.Destroyable;
import trader.action.Orders;
import trader.action.OrdersProvider;
import trader.common.hotkey.HotkeyHandler;
import trader.permticket.embed.ContractLoader;
import trader.tab.TabHost;
import trader.tab.Tabable;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Container that provides {@link HotkeyHandler handlers}.
 *
 */
public class WintabTabContainer extends JPanel 
implements TabHost, SelectionSource, HotkeyTarget, DerivativeManagerHolder, ContractLoader {

	public WintabTabContainer(WintabTab tab, WintabColorSchemaStyle styleProvider){
		this( tab.getOwner(), styleProvider);
	}

	public WintabTabContainer(WindowTabContext context, WintabColorSchemaStyle styleProvider) {
		super( new BorderLayout());
		this.owner = context;
		this.setTransferHandler(owner.getContextTransferHandler());
		// A style without a background leaves the panel's default background.
		if (styleProvider.background() != null){
			this.setBackground(styleProvider.background());
		}
	}
	
	@Override
	public void destroy() {
		setTransferHandler(null);
	}
	
	@Override
	public TradingContext getSelectionProvider(){
		TradingContext sd = TradingContext.NONE;
		try{
			// The context is readied before its selection is read. Any exception is logged and the
			// selection stays NONE, so callers always get a value.
			owner.ensureReady();
			sd = tradingContextOf(owner.getSelectionProvider());
		}catch(Exception ex){ ErrorLog.error(ex); }
		return sd;
	}

	/**
	 * The selection of a context as the selection of a trading tab; NONE when there is none.
	 */
	static TradingContext tradingContextOf(final SelectionMode mode) {
		// A null mode becomes NONE, and a mode that already is a TradingContext is returned as is.
		// Any other mode is wrapped, so its items and source are read from the mode on each call.
		if (mode == null || mode instanceof TradingContext) {
			return mode == null ? TradingContext.NONE : (TradingContext) mode;
		}
		return new TradingContext() {
			@Override
			public SelectedItem[] getItems() {
				return mode.getItems();
			}

			@Override
			public SelectionSource getSource() {
				return mode.getSource();
			}
		};
	}

	@Override
	public HotkeyHandler getHotkeyHandler() {
		return owner.getHotkeyHandler();
	}
	
	@Override
	public Destroyable getActionSource() {
		return owner;
	}

	@Override
	public Orders getIOrders() {
		// A context that provides no orders gives Orders.NONE.
		return owner instanceof OrdersProvider 
			? ((OrdersProvider) owner).getIOrders() 
			: Orders.NONE;
	}

	@Override
	public Tabable getTabable() {
		return (Tabable) owner.getContractPanel();
	}

	@Override
	public List<Component> getExtraComponents() {
		return null;
	}

	/**
	 * Loads a contract to an underlying model.
	 */
	@Override
	public void loadContract( MarketDataContract nuContract){
		ModelEventSource source = owner.getEventSource();
		if (source instanceof ContractModel){
			((ContractModel) owner.getEventSource()).setContract(nuContract);
		}
	}
	

	public WindowTabContext getOwner() {
		return owner;
	}

	
	private final WindowTabContext owner;

}
