package com.ib.chart.execution;

import com.ib.chart.charting.ColorResolver;

import java.awt.Paint;

import jclient.MarketDataContract;

import jfix.OrderSide;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

/**
 * A trade made in a contract that a chart marks: its side and price.
 */
public class Execution {
	private final MarketDataContract contract;
	private final char side;
	private final double price;

	public Execution(MarketDataContract contract, char side, double price) {
		this.contract = contract;
		this.side = side;
		this.price = price;
	}

	public MarketDataContract getContract() {
		return contract;
	}

	/** The side as an order side code. */
	public char getSide() {
		return side;
	}

	public double getPrice() {
		return price;
	}

	/**
	 * The color of the trade's marker: buys take the chart's up color and sells its down color.
	 * Dashes are drawn with the border colors, which stand out against the bars they cross.
	 */
	public Paint getPaint(ChartColorMgr colors, ColorResolver resolver, ShowTradesAsShapes shapes) {
		boolean buy = OrderSide.isBuy(side);
		if (shapes == ShowTradesAsShapes.DASHES) {
			return resolver.resolve(buy ? colors.getUpBorderColor() : colors.getDownBorderColor());
		}
		return resolver.resolve(buy ? colors.getUpColor() : colors.getDownColor());
	}

	@Override
	public String toString() {
		return (OrderSide.isBuy(side) ? "BUY " : "SELL ") + contract + " @" + price;
	}
}
