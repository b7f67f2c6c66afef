package com.ib.chart.subchart;

import com.ib.chart.action.IndexedAction;

import java.awt.event.ActionEvent;

import belvalio.chart.TileStyle;

/**
 * The choice of one tile style: the charts of the window are tiled in it.
 */
final class TileStyleItem extends IndexedAction {
	final TileChartAction owner;
	final TileStyle style;

	private TileStyleItem(TileChartAction owner, TileStyle style) {
		super(style.toString(), style.ordinal());
		this.owner = owner;
		this.style = style;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SubChartManager manager = TileChartAction.getOwner(owner);
		if (manager != null) {
			manager.setTileStyle(style);
		}
		owner.setStyle(style);
	}

	/**
	 * The extra argument is unused; it only selects this constructor.
	 */
	TileStyleItem(TileChartAction owner, TileStyle style, Void tag) {
		this(owner, style);
	}
}
