/*
 * Holds one tab's entry, known by its key and optionally by a URL, with a title, a closable flag,
 * visibility and a position. Title and key set through setters pass through ErrorLog.normalize,
 * while the main constructor stores the key as given. Equality and hash use the key alone.
 */
package feature.tabs;

import feature.sidecar.KeyedItem;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class TabEntry implements KeyedItem<String> {

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getKey() {
		return key;
	}

	public boolean isClosable() {
		return closable;
	}

	public String getUrl() {
		return url;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String getTooltip() {
		// Only hidden entries show a tooltip.
		return visible ? null : TimeTagLabels.TAB_HIDDEN.getText();
	}

	@Override
	public void setTitle(String title) {
		this.title = ErrorLog.normalize(title);
	}

	public void setKey(String key) {
		this.key = ErrorLog.normalize(key);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Whether the entry's tab is listed with the borders of its windows.
	 */
	public void setIncludeBorders(boolean includeBorders) {
		this.includeBorders = includeBorders;
	}

	/**
	 * An entry without a URL is found by its key.
	 */
	public boolean usesKey() {
		// True only when there is no URL and a key is present.
		return url == null && key != null;
	}

	private String title;
	private String key;
	private final boolean closable;
	private final String url;
	private boolean visible = true;
	/**
	 * Stays -1 unless the closed-tab constructor or setIndex supplies a position.
	 */
	private int index = -1;
	private boolean includeBorders;
	
	public TabEntry(String key, String title, boolean closable, String url) {
		this.key = key;
		setTitle(title);
		this.closable = closable;
		this.url = url;
	}
	
	/**
	 * An entry of a closed tab, known by its key, at the given position.
	 */
	public TabEntry(String key, String title, boolean closable, int index) {
		this(key, title, closable, (String) null);
		this.index = index;
	}

	/**
	 * Carries visibility over but not the index or the borders flag; copy() below keeps neither
	 * visibility nor index.
	 */
	public TabEntry(TabEntry other) {
		this(other.getKey(), other.getTitle(), other.isClosable(), other.getUrl());
		this.visible = other.isVisible();
	}
	
	public TabEntry copy() {
		return new TabEntry(this.key, this.title, this.closable, this.url);	
	}
	
	@Override
	public int hashCode() {
		// Hashes on the key alone, matching equals; a null key would make this throw
		// NullPointerException.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(final Object obj) {
		if(this ==obj)
			return true;
		if(obj ==null )
			return false;
		// Exact class match, so a subclass instance never equals a TabEntry.
		if (getClass() != obj.getClass())
			return false;
		
		final TabEntry other = (TabEntry) obj;
		return ErrorLog.equal(getKey(), other.getKey());
	}
	
	@Override
	public String toString() {
		return title;
	}

}
