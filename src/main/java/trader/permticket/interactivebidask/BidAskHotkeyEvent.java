package trader.permticket.interactivebidask;

import java.awt.event.MouseEvent;

import pelbetec.HotkeyMouseEvent;

/**
 * A mouse hotkey on a bid or ask cell of the interactive ticket; it carries the price of the cell.
 */
public class BidAskHotkeyEvent extends HotkeyMouseEvent {
	private final double m_price;

	public BidAskHotkeyEvent(MouseEvent event, int columnId, int rowType, double price) {
		super(event, columnId, rowType);
		m_price = price;
	}

	public double getPrice() {
		return m_price;
	}
}
