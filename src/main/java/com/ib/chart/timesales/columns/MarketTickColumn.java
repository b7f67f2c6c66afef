package com.ib.chart.timesales.columns;

import java.awt.Component;

import javax.swing.JTable;

import com.ib.chart.timesales.QuoteTick;
import com.ib.chart.timesales.TradeTick;

import jcolumn.Column;
import jcolumn.MaxColumnWidthPriceTextRenderer;

import jtable.basic.ClientTableModel;

/**
 * A column of the time and sales tape that shows a value of each tick.
 */
public abstract class MarketTickColumn extends ColoredColumn {

	private static final long serialVersionUID = 1L;

	/** The sizes that a size renderer can show. */
	public enum SizeColumnType {
		BID_SIZE,
		ASK_SIZE,
		LAST_SIZE
	}

	protected MarketTickColumn(int id) {
		super(id);
	}

	/** Adds the exchange of the trade to the tooltip of its cell. */
	public String adjustTooltip(String tooltip, TradeTick tick, ClientTableModel model) {
		String exchange = tick.getExchange();
		if (exchange == null || exchange.isEmpty()) {
			return tooltip;
		}
		return tooltip == null || tooltip.isEmpty() ? exchange : tooltip + " (" + exchange + ")";
	}

	/** The size of the given kind that the tick carries; NaN when it carries none. */
	static double sizeOf(Object tick, SizeColumnType type) {
		if (tick instanceof QuoteTick) {
			QuoteTick quote = (QuoteTick) tick;
			return type == SizeColumnType.BID_SIZE ? quote.getBidSize() : type == SizeColumnType.ASK_SIZE ? quote.getAskSize() : Double.NaN;
		}
		if (tick instanceof TradeTick && type == SizeColumnType.LAST_SIZE) {
			return ((TradeTick) tick).getSize();
		}
		return Double.NaN;
	}

	/**
	 * Renders a size of a tick, in the format of the column it is used for, with room for a tick
	 * dot at its side.
	 */
	public static class SizeColumnRenderer extends MaxColumnWidthPriceTextRenderer {

		private static final long serialVersionUID = 1L;

		private Column m_column;

		/** Keeps the given gap, in pixels, for the tick dot at the side of the text. */
		public void tickDotSpacing(int gap) {
			setIconTextGap(gap);
		}

		/** The column whose format the sizes take. */
		public void currentColumn(Column column) {
			m_column = column;
		}

		/** Renders the size of the given kind that the tick carries. */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
				int col, SizeColumnType type) {
			double size = sizeOf(value, type);
			String text = Double.isNaN(size) ? "" : m_column != null ? m_column.format(size) : String.valueOf(size);
			return getTableCellRendererComponent(table, text, isSelected, hasFocus, row, col);
		}
	}
}
