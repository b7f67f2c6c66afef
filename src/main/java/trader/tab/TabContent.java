package trader.tab;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import jclient.TablePage;

import veldaren.sidecar.PlotContainer;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarType;

/**
 * What a tab of a tabbed window shows. The defaults describe a plain tab: it is its own content,
 * has no sidecars, no table page and no group panel.
 */
public interface TabContent extends PagePanel {
	/** The sidecars attached to the tab. */
	default List<SidecarEntry> getSidecarEntries() {
		return Collections.emptyList();
	}

	/** Returns the attached sidecar of the type, or null. */
	default SidecarEntry getSidecar(SidecarType type) {
		for (SidecarEntry entry : getSidecarEntries()) {
			if (entry.getType() == type) {
				return entry;
			}
		}
		return null;
	}

	/** Returns the controller of the attached sidecar of the type, or null. */
	default PlotContainer getSidecarController(SidecarType type) {
		SidecarEntry entry = getSidecar(type);
		return entry == null ? null : entry.getController();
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
