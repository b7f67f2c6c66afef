/*
 * Tab visitor that writes each tab's state into the shared window configuration. It also records,
 * keyed by tab name, every non-blank configuration title in the string map.
 */
package feature.tabs;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;
import jutils.MapOfStrings;

class TabStateSaver implements TabVisitor {
    final DesktopTabContainer tabs;
    final WindowConfiguration configuration;
    final MapOfStrings strings;

    TabStateSaver(DesktopTabContainer tabs, WindowConfiguration configuration, MapOfStrings strings) {
        this.tabs = tabs;
        this.configuration = configuration;
        this.strings = strings;
    }

    @Override
    public void visit(OpenTabHandle tab, String title) {
        // The selected tab is saved with a null title, and every other tab with the title the
        // visitor was handed.
        tab.saveTo(configuration, tab == DesktopTabContainer.getSelectedTabOf(tabs) ? null : title);
        String txt = tab.getConfiguration().getTitle();
        if (!DesktopTabContainer.debugFlag && ErrorLog.isNotBlank(txt)) {
            strings.put(tab.getName(), txt);
        }
    }
}
