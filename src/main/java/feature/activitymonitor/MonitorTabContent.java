package feature.activitymonitor;

import trader.tab.TabContent;

/**
 * A tab of an activity monitor: its saved settings and the panels of its contents.
 */
public interface MonitorTabContent extends TabContent {

    /** The panels of the tab's contents. */
    ContentPanels getContentPanels();

    /** The contents of the tab, by type. */
    ContentPanels getBroadcasters();

    /** The configuration of the tab: its saved settings. */
    ContentPanels getConfig();
}
