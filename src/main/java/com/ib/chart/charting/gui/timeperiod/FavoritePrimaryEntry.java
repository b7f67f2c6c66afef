/*
 * Favorites row for a saved entry, described by an EntryType whose only value is Regular and by a
 * blank flag. A blank row is neither deletable, selectable nor link-clickable, while a non-blank
 * Regular row is all three. No row is ever a default entry.
 */
package com.ib.chart.charting.gui.timeperiod;

final class FavoritePrimaryEntry implements FavoriteEntry {
	/** The kind of a favorites row. */
	enum EntryType {
		Regular
	}

	final EntryType entryType;
	final String label;
	private final boolean blank;

	@Override
	public boolean isDeletable() {
		if (blank) {
			return false;
		}
		return isRegular();
	}
	
	String getLabel() {
		return label;
	}
	
	private boolean isRegular() {
		return entryType == EntryType.Regular;
	}
	
	private FavoritePrimaryEntry(String label, EntryType entryType, boolean blank) {
		this.label = label;
		this.entryType = entryType;
		this.blank = blank;
	}
	
	@Override
	public String toString() {
		return "FavoritePrimaryEntry: " + getLabel() + " " + entryType + " blank=" + blank;
	}

	private final static FavoritePrimaryEntry createBlank() {
		// Blank rows get a single-space label rather than an empty one.
		return new FavoritePrimaryEntry(" ", EntryType.Regular, true);
	}

	@Override
	public boolean isSelectable() {
		return !blank;
	}

	@Override
	public boolean isLinkClickable() {
		if (blank) {
			return false;
		}
		return isRegular();
	}

	@Override
	public boolean isDefaultEntry() {
		return false;
	}

	@Override
	public boolean isBlank() {
		return blank;
	}

}
