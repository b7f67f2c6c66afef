package jcolumn;

import java.awt.event.MouseEvent;

import feature.market.DisplayMode;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;

import qmor.tickdot.TickDotLocation;

/**
 * The last price of a currency pair, as the contract's display mode for the row's view shows it.
 */
public class LastFxPriceColumn extends TickerColumn {
	/** Marks a last price that is no economic value (zero or below); the shown text follows it. */
	private static final String INVALID_PREFIX = "INVALID_ECONOMIC_VALUE|";

	private final LastFxPriceTickDot m_tickDot = new LastFxPriceTickDot(this, TickDotLocation.RIGHT, null);

	public LastFxPriceColumn() {
		super(9124);
		setHeaderName("Last FX Price");
	}

	/**
	 * The last price as text; null without a price. A price that is no economic value comes with
	 * the invalid prefix.
	 */
	String formatPrice(DisplayMode mode, PriceSnapshot snapshot) {
		if (PriceSnapshot.isEmpty(snapshot) || !PriceSnapshot.isValidPrice(mode.getLast())) {
			return null;
		}
		return mode.getLast() > 0 ? mode.getLastText() : INVALID_PREFIX + mode.getLastText();
	}

	/** Mouse events over the cell go to its tick dot. */
	@Override
	public boolean handleMouse(ClientTableModel model, MouseEvent event, Object row, IColumn column) {
		return m_tickDot.handleMouse(model, event, row, column);
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		MarketDataContract contract = row.getContract();
		if (MarketDataContract.isEmpty(contract)) {
			return null;
		}
		KeepAlivePreference preference = getKeepAlivePreference(row);
		String text = formatPrice(contract.getDisplayModes().forView(row.getTopView(), preference),
				contract.getPriceSnapshots().forPreference(preference));
		return text != null && text.startsWith(INVALID_PREFIX) ? text.substring(INVALID_PREFIX.length()) : text;
	}
}
