/*
 * Choice action that offers one item per TileStyle and shows the manager's current tile style as
 * the selected item.
 */
package com.ib.chart.subchart;

import com.ib.chart.action.ChoiceAction;

import ji18n.Language;

import belvalio.chart.TileStyle;

public class TileChartAction extends ChoiceAction {
	public static final String	TILE_CHARTS_KEY		= "Tile_Charts";
	/**
	 * The title is looked up once, when the class is initialised.
	 */
	public static final String	TILE_CHARTS_TITLE	= Language.get(TILE_CHARTS_KEY);

	@Override
	protected String getKey() {
		return TILE_CHARTS_KEY;
	}

	@Override
	protected String getTitle() {
		return TILE_CHARTS_TITLE;
	}

	private final SubChartManager	owner;

	public TileChartAction(SubChartManager chartView) {
		owner = chartView;
	}

	@Override
	protected int getStyleIndex() {
		// Item positions equal TileStyle ordinals, because populate adds them in enum order; with
		// no manager, index 0 is shown.
		return owner == null ? 0 : owner.getTileStyle().ordinal();
	}

	public void setStyle(TileStyle style) {
		// Selects by ordinal, which relies on the item order set up in populate.
		super.setSelectedIndex(style.ordinal());
	}

	@Override
	protected void populate() {
		for (TileStyle st : TileStyle.values()) {
			// Each item holds this action and its style; the tag argument is passed as null.
			addItem(new TileStyleItem(this, st, null));
		}
	}

	/**
	 * Gives package classes access to the private manager field.
	 */
	static SubChartManager getOwner(TileChartAction action) {
		return action.owner;
	}
}
