package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.Contract2;

import trader.tab.ChartContext;
import trader.tab.TabContent;

/**
 * Every tab must be a Contract2, or the cast fails. Matches tabs configured for TRADES content.
 */
final class TradesContentFilter implements ChartContext {
    @Override // trader.tab.ChartContext
    public boolean accept(TabContent tab) {
        Contract2 content = (Contract2) tab;
        return content.getConfig().getContent().getType() == ActivityMonitorContentType.TRADES;
    }
}
