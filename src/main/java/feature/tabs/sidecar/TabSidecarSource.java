/*
 * Feeds tab entries to the sidecar list for one desktop. The items are the tab manager's saved
 * tabs followed by the desktop controller's entries. Selection, lookup, filtering and the default
 * all go through the desktop's tab controller, while opening, closing and change listeners go
 * through the shared tab manager. Adding an entry asks the user to confirm and, with the toggle
 * off, closes that tab once confirmed; removing is never allowed. Only visible entries are
 * accepted, and the list is grouped, multi-select and headed, with labels from fixed TAB_SIDECAR
 * tags.
 */
package feature.tabs.sidecar;

import feature.common.db.DatabaseListener;
import feature.desktop.DesktopHost;
import feature.messages.MessageBoxes;
import feature.sidecar.ItemListSidecarWindow;
import feature.sidecar.ItemSupplier;
import feature.sidecar.ListBasePanel;
import feature.sidecar.SideCarModelBase;
import feature.tabs.TabEntry;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Provides a collection of {@link TabEntry}'s to the {@link ItemListSidecarWindow}.
 */
class TabSidecarSource
	extends SideCarModelBase<ItemListSidecarWindow<TabEntry, String>, TabEntry, String>
{
	private final DesktopHost desktop;
	
	protected DesktopHost getDesktop() {
		return desktop;
	}

	protected TabSidecarSource(
		DesktopHost desktop)
	{
		this.desktop = desktop;
	}

	@Override
	public List<TabEntry> getItems() {
		// Refresh the list
		TabSidecarWindow.getTabHost().reload();
		// A new list is built on each call, saved tabs first, then the controller's entries, and
		// no entries are merged.
		List<TabEntry> list = new ArrayList<TabEntry>();
		list.addAll(TabSidecarWindow.getTabHost().getTabs());
		list.addAll(getDesktop().getTabController().listEntries(false));
		return list;
	}

	@Override
	public TabEntry findItem(String id) {
		return getDesktop().getTabController().findEntry(id);
	}

	@Override
	public TabEntry getSelected() {
		return getDesktop().getTabController().getSelectedEntry();
	}

	/**
	 * The entry of the tab that is shown is styled as selected.
	 */
	@Override
	public boolean isSelected(TabEntry item) {
		// Null is never selected; otherwise equality with the controller's current entry decides,
		// so TabEntry.equals controls which row is highlighted.
		return item != null && item.equals(getSelected());
	}

	@Override
	public TabEntry getDefault() {
		// The default is the same entry as the current selection.
		return getDesktop().getTabController().getSelectedEntry();
	}

	@Override
	public void setSelected(
		TabEntry desktopTab)
	{
		// The controller selects by the entry's title, not by the entry itself; a null entry
		// throws NullPointerException.
		getDesktop().getTabController().selectTab(desktopTab.getTitle());
	}

	@Override
	public void setFilter(String value) {
		getDesktop().getTabController().setFilter(value);
	}

	@Override
	public boolean isMultiSelect() {
		return true;
	}

	@Override
	public void setSupplier(
		ItemSupplier<TabEntry, String> supplier)
	{
		// Opens the supplied item on this source's desktop.
		TabSidecarWindow.getTabHost().openTab(desktop, supplier.getItem());
	}

	@Override
	public void addListener(DatabaseListener<TabEntry> listener) {
		// Listeners are kept on the shared tab manager, not on this source, so removeListener
		// needs the same listener to undo this.
		TabSidecarWindow.getTabHost().addListener(listener);
	}

	@Override
	public void removeListener(DatabaseListener<TabEntry> listener) {
		TabSidecarWindow.getTabHost().removeListener(listener);
	}

	@Override
	public boolean hasHeader() {
		return true;
	}

	@Override
	public boolean isGrouped() {
		return true;
	}

	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public boolean canAdd(
		TabEntry entry,
		ListBasePanel<ItemListSidecarWindow<TabEntry, String>, TabEntry, String> panel)
	{
		// Without a panel no dialog is shown and the answer is false. With a panel, the
		// confirmation is parented to the panel's window and given the entry's title; with the
		// toggle off, a confirmed entry is closed before true is returned.
		boolean result = false;
		if (panel != null)
		{
			final Window wnd = SwingUtilities.getWindowAncestor(panel);
			result = MessageBoxes.INSTANCE.confirm(
				wnd, entry.getTitle(), 0, TimeTagLabels.TAB_SIDECAR_CONFIRM);
			if (!TabSidecarWindow.toggle)
			{
				if (result)
				{
					// Close the tab
					TabSidecarWindow.getTabHost().closeTab(entry);
				}
				else
					return false;
			}
		}
		
		return result;
	}
	
	@Override
	public boolean canRemove(
		TabEntry entry,
		ListBasePanel<ItemListSidecarWindow<TabEntry, String>, TabEntry, String> panel)
	{
		return false;
	}

	@Override
	public boolean accepts(TabEntry item) {
		// Hidden entries are filtered out; a null item throws NullPointerException.
		return item.isVisible();
	}

	@Override
	public ActionTag getTitleTag() {
		return TimeTagLabels.TAB_SIDECAR_TITLE;
	}

	@Override
	public ActionTag getLabelTag() {
		return TimeTagLabels.TAB_SIDECAR_LABEL;
	}

	@Override
	public ActionTag getTooltipTag() {
		return TimeTagLabels.TAB_SIDECAR_TOOLTIP;
	}

	@Override
	public ActionTag getButtonTag() {
		return TimeTagLabels.TAB_SIDECAR_BUTTON;
	}

	@Override
	public ActionTag getErrorTag() {
		return TimeTagLabels.TAB_SIDECAR_ERROR;
	}

	@Override
	public ActionTag getEmptyTag() {
		return TimeTagLabels.TAB_SIDECAR_EMPTY;
	}

	@Override
	public ActionTag getHintTag() {
		return TimeTagLabels.TAB_SIDECAR_HINT;
	}
}
