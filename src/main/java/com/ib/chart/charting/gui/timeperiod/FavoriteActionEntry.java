/*
 * Favorites row that stands for an action rather than a saved entry. It keeps a label and an
 * ActionType. It can never be deleted or selected and is never blank or a default entry, but its
 * label link is always clickable.
 */
package com.ib.chart.charting.gui.timeperiod;

final class FavoriteActionEntry implements FavoriteEntry {
	private final IFavoritePanel.ActionType actionType;
	private final String label;
	private FavoriteActionEntry(String label, IFavoritePanel.ActionType actionType) {
		this.label = label;
		this.actionType = actionType;
	}
	
	@Override
	public String toString() {
		return "FavoriteActionEntry: " + label + " " + actionType;
	}
	
	@Override
	public boolean isDeletable() {
		return false;
	}
	
	private String getLabel() {
		return label;
	}	
	
	private IFavoritePanel.ActionType getActionType() {
		return actionType;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}

	@Override
	public boolean isLinkClickable() {
		return true;
	}
	
	@Override
	public boolean isDefaultEntry() {
		return false;
	}

	@Override
	public boolean isBlank() {
		return false;
	}
}
