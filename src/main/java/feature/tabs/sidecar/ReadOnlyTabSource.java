/*
 * A TabSidecarSource variant backed by the shared tab registry rather than the desktop's tab
 * controller: the items and name lookups come from TabSidecarWindow.getTabModel(). It has no
 * selection or default, reports "not supported" for selection and filter changes, never permits
 * add or remove, and shows no header. Supplying an item restores that tab on this source's desktop
 * through the tab manager, and the label and hint use the saved-tabs tags instead of the sidecar
 * ones.
 */
package feature.tabs.sidecar;

import feature.desktop.DesktopHost;
import feature.sidecar.ItemListSidecarWindow;
import feature.sidecar.ItemSupplier;
import feature.sidecar.ListBasePanel;
import feature.tabs.TabEntry;

import java.util.List;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Lists the registered tabs; selecting, filtering, adding and removing are not supported.
 */
class ReadOnlyTabSource
	extends TabSidecarSource
{
	protected ReadOnlyTabSource(DesktopHost desktop) {
		super(desktop);
	}
	
	@Override
	public List<TabEntry> getItems()
	{
		// The entries are rebuilt from the registry on each call instead of being cached here.
		return TabSidecarWindow.getTabModel().buildEntries();
	}
	
	@Override
	public TabEntry findItem(
		String name)
	{
		return TabSidecarWindow.getTabModel().findEntryByName(
			name);
	}
	
	@Override
	public TabEntry getSelected() {
		return null;
	}
	
	@Override
	public TabEntry getDefault() {
		return null;
	}
	
	@Override
	public void setSelected(
		TabEntry entry)
	{
		ErrorLog.report("not supported");
	}
	
	@Override
	public void setFilter(
		String filter)
	{
		ErrorLog.report("not supported");
	}
	
	@Override
	public void setSupplier(
		ItemSupplier<TabEntry, String> supplier)
	{
		// Unlike the base class, which opens the supplied tab, this restores it.
		TabSidecarWindow.getTabHost().restoreTab(
			getDesktop(),
			supplier.getItem());
	}

	@Override
	public boolean hasHeader() {
		return false;
	}

	@Override
	public boolean canAdd(
		TabEntry entry,
		ListBasePanel<ItemListSidecarWindow<TabEntry, String>, TabEntry, String> panel) {
		return false;
	}

	@Override
	public boolean canRemove(
		TabEntry entry,
		ListBasePanel<ItemListSidecarWindow<TabEntry, String>, TabEntry, String> panel) {
		return false;
	}

	@Override
	public ActionTag getLabelTag() {
		return TimeTagLabels.SAVED_TABS_LABEL;
	}

	@Override
	public ActionTag getHintTag() {
		return TimeTagLabels.SAVED_TABS_HINT;
	}
}
