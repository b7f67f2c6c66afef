/*
 * Decides which orders an option trader's order view keeps, joining the base filter's verdict with
 * the trader's tracked underlyings, its data model's contracts, the quote table's filter and the
 * trading context. The filter listens to the data model from construction and to the quote table
 * once setTable runs. Both listeners dispatch the filter's one refresh task, and destroy detaches
 * them.
 */
package trader.option.logic;

import norrivio.attribs.TradingToolId;

import javax.swing.event.TableModelListener;

import jclient.MarketDataContract;
import jclient.Quote;

import jalrorio.ComboLeg;
import jalrorio.Leg;

import trader.common.order.OrderFilter;
import trader.common.quote.FilteredQuoteTable;
import trader.option.OptionTrader;
import trader.option.data.OptionDataListener;
import trader.option.data.OptionDataModel;
import obtator.trader.common.DerivativeManagerHolder;

public class OptionOrderFilter extends OrderFilter implements
		DerivativeManagerHolder {
	private final OptionTrader optionTrader;
	private final OptionDataModel dataModel;
	/**
	 * Null until setTable runs; meanwhile matchesTable passes every order and destroy skips the
	 * table listener.
	 */
	private FilteredQuoteTable table;

	private final Runnable refreshTask = new OptionOrderRefreshTask(this);
	private final OptionDataListener dataListener = new OptionRefreshListener(
			this);
	private final TableModelListener tableListener = new OptionTableListener(
			this);

	public OptionOrderFilter(OptionTrader optionTrader) {
		this.optionTrader = optionTrader;
		this.dataModel = optionTrader.getDataModel();
		this.dataModel.addListener(this.dataListener);
	}

	public void setTable(FilteredQuoteTable table) {
		this.table = table;
		this.table.addTableModelListener(this.tableListener);
	}

	/**
	 * Unless suppressed, an order is kept when the base filter handles it, or else when all of
	 * these hold: its underlying is tracked, it is not inactive, it passes the table filter or has
	 * a contract in the data model, and either the trading context is active or its tool id is the
	 * option trader's. For example, such an order placed from another tool is dropped while the
	 * context is inactive. While suppressed is set, the base verdict alone is returned.
	 */
	@Override
	public boolean isOrderRelevant(Quote order) {
		final boolean s = OptionTraderManager.suppressed;
		boolean handledByBase = this.isHandledByBase(order);
		if (!s) {
			if (handledByBase)
				return true;
			handledByBase = this.optionTrader.isTracked(order.getUnderlying()
					.getConid());
		}
		if (!s) {
			if (!handledByBase)
				return false;
			handledByBase = order.isInactive();
		}
		if (!s) {
			if (handledByBase)
				return false;
			handledByBase = this.matchesTable(order);
		}
		if (!s) {
			if (!handledByBase) {
				handledByBase = this.hasRelevantLeg(order.getContract());
				if (!s) {
					if (!handledByBase)
						return false;
					handledByBase = this.optionTrader
							.getTradingContext().isActive();
				}
			} else {
				handledByBase = this.optionTrader
						.getTradingContext().isActive();
			}
		}
		if (!s) {
			if (!handledByBase) {
				handledByBase = TradingToolId.isOptionTraderId(order.getAttributes()
						.getToolId());
				if (s)
					return handledByBase;
				if (!handledByBase)
					return false;
			}
			handledByBase = true;
		}

		return handledByBase;
	}

	/**
	 * A plain contract counts when its conid is in the data model, and a combo when any leg with a
	 * contract does. Null legs are skipped, so a combo without such legs gives false.
	 */
	private boolean hasRelevantLeg(MarketDataContract ticker) {
		boolean s = OptionTraderManager.suppressed;
		boolean hasRelevantLeg = false;
		if (!s) {
			if (!ticker.isCombo())
				return this.dataModel.hasContract(ticker.getConid());
		}
		for (Leg comboLeg : ticker.getLegs()) {
			if (!s) {
				if (comboLeg == null)
					continue;
			}
			if (comboLeg.getContract() != null) {
				hasRelevantLeg = this.dataModel.hasContract(comboLeg
						.getContract().getConid());
				if (s)
					return hasRelevantLeg;
				if (hasRelevantLeg)
					return true;
			}
			if (s)
				break;
		}
		return false;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	private boolean matchesTable(Quote order) {
		boolean s = OptionTraderManager.suppressed;
		boolean result = false;
		{
			if (this.table == null)
				return true;
		}
		result = this.table.getFilter()
				.accepts(order.getContract());
		{
			if (!s) {
				if (!result)
					return false;
				result = true;
			}
		}

		return result;
	}

	@Override
	public void destroy() {
		this.dataModel.removeListener(this.dataListener);
		{
			if (this.table == null)
				return;
		}
		this.table.removeTableModelListener(this.tableListener);
	}

	/**
	 * Lets the package's listeners dispatch the same task instance.
	 */
	static Runnable getRefreshTask(OptionOrderFilter filter) {
		return filter.refreshTask;
	}
}
