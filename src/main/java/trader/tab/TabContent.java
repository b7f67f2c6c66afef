package trader.tab;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import belvalio.AbstractContent;

import jclient.Contract;
import jclient.TablePage;

import pelbetec.selection.SelectionMode;

import trader.action.TabAction;
import trader.common.ContentDescriptor;
import trader.common.HelpPage;

import veldaren.sidecar.SidecarController;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarHost;
import veldaren.sidecar.SidecarType;

/**
 * What a tab of a tabbed window shows. The defaults describe a plain tab: it is its own content,
 * has no table page and no group panel, and keeps the sidecars attached to it.
 */
public interface TabContent extends PagePanel, SidecarHost {
	/** The sidecars attached to the tab, in the order they were attached. */
	default List<SidecarEntry> getSidecarEntries() {
		return TabSidecars.of(this);
	}

	default List<SidecarEntry> getEntries() {
		return getSidecarEntries();
	}

	/** Returns the attached sidecar of the type, or null. */
	default SidecarEntry getSidecar(SidecarType type) {
		return getSidecarController(type);
	}

	/** Returns the controller of the attached sidecar of the type, or null. */
	default SidecarController getSidecarController(SidecarType type) {
		for (SidecarEntry entry : getSidecarEntries()) {
			if (entry instanceof SidecarController && ((SidecarController) entry).getSidecarType() == type) {
				return (SidecarController) entry;
			}
		}
		return null;
	}

	/** Keeps the sidecar, in place of one of the same type. */
	@Override
	default void sidecarAttached(SidecarType type, SidecarController sidecar) {
		SidecarController old = getSidecarController(type);
		if (old != null) {
			removeSidecar(old);
		}
		getSidecarEntries().add(sidecar);
	}

	@Override
	default void sidecarDetached(SidecarController sidecar) {
		removeSidecar(sidecar);
	}

	default void removeSidecar(SidecarEntry entry) {
		getSidecarEntries().remove(entry);
	}

	/** The title of the tab. */
	default String getTabTitle() {
		return this instanceof Tabable ? ((Tabable) this).getDisplayName() : String.valueOf(this);
	}

	/** The frame that shows the tab, or null while it is shown in none. */
	default MultiTabFrame getMultiTabFrame() {
		return this instanceof Component
				? (MultiTabFrame) SwingUtilities.getAncestorOfClass(MultiTabFrame.class, (Component) this)
				: null;
	}

	// A plain tab brings no selection, descriptor, menus, tool bar, popup, model or actions of its
	// own and accepts no contract. It may be closed, renamed and detached, but not duplicated or
	// pinned.

	default SelectionMode getSelectionProvider() {
		return SelectionMode.NONE;
	}

	default ContentDescriptor getDescriptor() {
		return null;
	}

	default JMenuBar getMenuBar() {
		return null;
	}

	default JToolBar getToolBar() {
		return null;
	}

	default JPopupMenu getPopupMenu() {
		return null;
	}

	default TabModel getTabModel() {
		return null;
	}

	default TabAction createAction(MultiTabFrame frame, Runnable action) {
		return null;
	}

	default boolean acceptContract(Contract contract) {
		return false;
	}

	default String getTabTooltip() {
		return getTabTitle();
	}

	default HelpPage getHelpPage() {
		return HelpPage.DEFAULT;
	}

	default boolean canClose() {
		return true;
	}

	default boolean canRename() {
		return true;
	}

	default boolean canDetach() {
		return true;
	}

	default boolean canDuplicate() {
		return false;
	}

	default boolean isPinned() {
		return false;
	}

	/** The frame tells the tab when it becomes the selected tab. */
	default void setSelected(boolean selected) {
	}

	/** The frame tells the tab when its window becomes active. */
	default void setActive(boolean active) {
	}

	/** Shows the tab's current state again. */
	default void refresh() {
		if (this instanceof Component) {
			((Component) this).repaint();
		}
	}

	/** Takes the tab's component out of the container when it is shown there. */
	default void dispose(Container container) {
		if (this instanceof Component && SwingUtilities.isDescendingFrom((Component) this, container)) {
			Container parent = ((Component) this).getParent();
			if (parent != null) {
				parent.remove((Component) this);
			}
		}
	}

	/** The saved state of the tab, or null for a tab that keeps none. */
	default AbstractContent getContent() {
		return null;
	}

	/** The panel of the tab's group, or null for a tab outside groups. */
	default TabPanel getPanel() {
		return null;
	}

	/** The table page of the tab, or null for a tab without a table. */
	default TablePage getPage() {
		return null;
	}

	/** Brings the tab's component to the user. */
	default void activate() {
		if (this instanceof Component) {
			((Component) this).requestFocusInWindow();
		}
	}
}
