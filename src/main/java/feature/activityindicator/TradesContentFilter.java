package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.MonitorTabContent;

import trader.tab.TabMatcher;
import trader.tab.TabContent;

/**
 * Every tab must be a MonitorTabContent, or the cast fails. Matches tabs configured for TRADES content.
 */
final class TradesContentFilter implements TabMatcher {
    @Override // trader.tab.TabMatcher
    public boolean accept(TabContent tab) {
        MonitorTabContent content = (MonitorTabContent) tab;
        return content.getConfig().getContent().getType() == ActivityMonitorContentType.TRADES;
    }
}
