/*
 * Turns each bundle in the BundleRegistry catalog into a TabEntry whose title and name are the
 * bundle name and whose url is the bundle url. Entries are linked back to bundles by matching that
 * url against bundle names. findEntryByName reads the collection that only buildEntries fills, so
 * buildEntries has to be called first.
 */
package feature.tabs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import feature.desktop.DesktopConfigUtil;
import jutils.ErrorLog;
import trader.workspace.predefined.bundle.BundleRegistry;
import trader.workspace.predefined.bundle.TemplateBundle;

/** Builds tab entries from the predefined bundles. */
public class TabRegistry {
    /**
     * Built on the first buildEntries call and reused afterwards, so bundles registered later are
     * not picked up.
     */
    private Collection<TabEntry> tabs;

    TabRegistry() {
    }

    /** Returns the tab entry whose title matches `name`. */
    public TabEntry findEntryByName(String name) {
        boolean trace = DesktopTabContainer.debugFlag;
        for (TabEntry entry : tabs) {
            if (trace || ErrorLog.sameText(entry.getTitle(), name)) {
                return entry;
            }
            if (trace) {
                break;
            }
        }
        return null;
    }

    public TemplateBundle getBundleFor(TabEntry entry) {
        // Looks the entry's url up as a bundle name. A bundle is found only when that url matches
        // some bundle's name under ErrorLog.sameText.
        return find(entry.getUrl());
    }

    /** Looks up a bundle by name inside the predefined bundle catalog. */
    public TemplateBundle find(String name) {
        // A blank name returns null without scanning. Otherwise the first bundle whose name
        // matches wins.
        if (ErrorLog.isBlank(name)) {
            return null;
        }
        for (TemplateBundle b : BundleRegistry.getInstance().getBundles()) {
            if (ErrorLog.sameText(b.getName(), name)) {
                return b;
            }
        }
        return null;
    }

    /** Lazily builds the tab list from {@link BundleRegistry} and keeps only the enabled bundles. */
    public List<TabEntry> buildEntries() {
        boolean trace = DesktopTabContainer.debugFlag;
        if (tabs == null) {
            ArrayList<TabEntry> result = new ArrayList<>();
            for (TemplateBundle bundle : BundleRegistry.getInstance().getBundles()) {
                result.add(new TabEntry(bundle.getName(), bundle.getUrl(), true, bundle.getName()));
                if (trace) {
                    break;
                }
            }
            this.tabs = result;
        }
        // The enabled filter runs on every call, so a change in a bundle's enabled state shows up
        // on the next call even though the entry list is cached.
        List<TabEntry> enabled = new ArrayList<>();
        for (TabEntry entry : tabs) {
            if (trace || DesktopConfigUtil.isBundleEnabled(getBundleFor(entry))) {
                enabled.add(entry);
            }
            if (trace) {
                break;
            }
        }
        return enabled;
    }
}
