package trader.tab;

import java.awt.Component;
import java.util.List;

import jclient.TablePage;

import veldaren.sidecar.PlotContainer;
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
	default PlotContainer getSidecarController(SidecarType type) {
		for (SidecarEntry entry : getSidecarEntries()) {
			if (entry instanceof PlotContainer && ((PlotContainer) entry).getSidecarType() == type) {
				return (PlotContainer) entry;
			}
		}
		return null;
	}

	/** Keeps the sidecar, in place of one of the same type. */
	@Override
	default void sidecarAttached(SidecarType type, PlotContainer sidecar) {
		PlotContainer old = getSidecarController(type);
		if (old != null) {
			removeSidecar(old);
		}
		getSidecarEntries().add(sidecar);
	}

	@Override
	default void sidecarDetached(PlotContainer sidecar) {
		removeSidecar(sidecar);
	}

	default void removeSidecar(SidecarEntry entry) {
		getSidecarEntries().remove(entry);
	}

	/** The title of the tab. */
	default String getTabTitle() {
		return this instanceof Tabable ? ((Tabable) this).getDisplayName() : String.valueOf(getContent());
	}

	/** The content model that the tab shows. */
	default Object getContent() {
		return this;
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
