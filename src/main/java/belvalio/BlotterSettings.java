/*
 * Stores blotter order presets together with order sizing choices (fixed size or percentage), a
 * solicited-column flag and the screen position of the ticket popup; BlotterSettings2.copyFrom
 * reads these values.
 */
package belvalio;

import jxmlable.DontObfuscate;

import trader.order.OrderPresets;

public class BlotterSettings extends OrderPresets implements DontObfuscate {

	private boolean m_orderSizeByPerentage;

	/**
	 * Integer.MAX_VALUE is the order size until setOrderSize is called; the percentage likewise
	 * starts at Double.MAX_VALUE.
	 */
	private int m_orderSize = Integer.MAX_VALUE;

	private Double m_orderSizePercent = Double.MAX_VALUE;

	private boolean m_autoSolicitedColumn;

	/**
	 * Both coordinates start at -1 until setFixTicketPopupPos stores a position.
	 */
	private int m_fixTicketPopupPosX = -1;
	private int m_fixTicketPopupPosY = -1;

	public BlotterSettings() {
	}

	public boolean isOrderSizeByPercentage() {
		return m_orderSizeByPerentage;
	}

	public int getOrderSize() {
		return m_orderSize;
	}

	public double getOrderSizePercent() {
		return m_orderSizePercent;
	}

	public boolean isAutoSolicitedColumn() {
		return m_autoSolicitedColumn;
	}

	public int getFixTicketPopupPosX() {
		return m_fixTicketPopupPosX;
	}

	public int getFixTicketPopupPosY() {
		return m_fixTicketPopupPosY;
	}

	public void setOrderSizeByPercentage(boolean orderSizeByPercentage) {
		m_orderSizeByPerentage = orderSizeByPercentage;
	}

	public void setOrderSize(int orderSize) {
		m_orderSize = orderSize;
	}

	public void setOrderSizePercent(double orderSizePercent) {
		m_orderSizePercent = orderSizePercent;
	}

	public void setAutoSolicitedColumn(boolean autoSolicitedColumn) {
		m_autoSolicitedColumn = autoSolicitedColumn;
	}

	public void reset() {
	}

	public void setFixTicketPopupPos(int x, int y) {
		// The X and Y coordinates are always updated together.
		m_fixTicketPopupPosX = x;
		m_fixTicketPopupPosY = y;
	}
}
