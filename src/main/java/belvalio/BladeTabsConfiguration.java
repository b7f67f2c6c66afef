/*
 * Holds the persisted state of one set of blade tabs: its type, the list of tab contents, the
 * active row range and the selected tab index. It exposes these through IBladeTabsSettings getters
 * and plain setters.
 */
package belvalio;

import veldaren.plaf.blade.IBladeTabsSettings;

import jxmlable.DontObfuscate;

/**
 * Configuration of blade tabs.
 * 
 */
public class BladeTabsConfiguration extends ExtendedConfiguration implements
		DontObfuscate, IBladeTabsSettings {
	/**
	 * The list that BladeContentPostProcessor inserts requested contents into; it stays null until
	 * setTabContents is called.
	 */
	private ListOfContents m_tabContents;
	private BladeTabsType m_type;
	private int m_activeRowIndexFrom;
	private int m_activeRowIndexTo;
	private int m_selectedTabIndex;

	public ListOfContents getTabContents() {
		return m_tabContents;
	}

	/* @see IBladeTabsSettings#getActiveRowIndexFrom() */
	@Override
	public int getActiveRowIndexFrom() {
		return m_activeRowIndexFrom;
	}

	/* @see IBladeTabsSettings#getActiveRowIndexTo() */
	@Override
	public int getActiveRowIndexTo() {
		return m_activeRowIndexTo;
	}

	/* @see IBladeTabsSettings#getSelectedTabIndex() */
	@Override
	public int getSelectedTabIndex() {
		return m_selectedTabIndex;
	}

	/** The index of the selected tab, as {@link #getSelectedTabIndex()}. */
	public int getTabIndex() {
		return getSelectedTabIndex();
	}

	public BladeTabsType getType() {
		return m_type;
	}

	public void setTabContents(ListOfContents tabContents) {
		m_tabContents = tabContents;
	}

	public void setActiveRowIndexFrom(int activeRowIndex) {
		m_activeRowIndexFrom = activeRowIndex;
	}

	public void setActiveRowIndexTo(int activeRowIndexTo) {
		m_activeRowIndexTo = activeRowIndexTo;
	}

	public void setSelectedTabIndex(int selectedTabIndex) {
		m_selectedTabIndex = selectedTabIndex;
	}

	public void setType(BladeTabsType type) {
		m_type = type;
	}

	public BladeTabsConfiguration() {
	}

	public BladeTabsConfiguration(BladeTabsType type) {
		m_type = type;
	}

	public boolean hasKnownType() {
		// Returns false both when no type has been set and when the type is UNKNOWN, the
		// placeholder constant whose createView returns null.
		return getType() != null && getType() != BladeTabsType.UNKNOWN;
	}

	public BladeTabsConfiguration copy() {
		// Builds the copy by handing this instance and a fresh empty configuration to
		// WindowsSettings.copyInto and returns whatever copyInto returns.
		return WindowsSettings.copyInto(this,
				new BladeTabsConfiguration());
	}
}
