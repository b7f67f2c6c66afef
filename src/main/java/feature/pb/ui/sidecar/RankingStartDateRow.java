/*
 * Selector item whose component is an info label describing the ranking period. The label gives
 * the range from the start date up to now, plus the end date, as HTML broken into several lines.
 */
package feature.pb.ui.sidecar;

import java.util.Date;

import javax.swing.JComponent;

import feature.backtesting.data.BacktestingSubscriptions;

import veldaren.LabelFactory;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.fields.selector.SelectorItem;

import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.TimeFormat;

class RankingStartDateRow implements SelectorItem {
    final Date startDate;
    final Date endDate;
    final FilterSidecarUpdater panel;

    RankingStartDateRow(FilterSidecarUpdater panel, Date startDate, Date endDate) {
        this.panel = panel;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public JComponent getComponent() {
        StringBuilder dateSb = new StringBuilder();
        dateSb.append(BacktestingSubscriptions.formatDate(startDate));
        dateSb.append(" ").append("-").append(" ");
        // The range ends at the current time, not at endDate; endDate fills the message's second
        // slot.
        dateSb.append(BacktestingSubscriptions.formatDate(new Date(TimeFormat.now())));

        String message = TimeTagLabels.RANKING_PERIOD.format(new String[]{dateSb.toString(),
            BacktestingSubscriptions.formatDate(endDate)});
        // The message is broken with <br> and converted to HTML, so the label can show it on
        // several lines.
        message = ErrorLog.toHtml(ErrorLog.wrap(message, "<br>", 80));
        return LabelFactory.createLabel(message, ActionKeys.INFO, null);
    }

    @Override
    public String getTitle() {
        // A fixed title, the same for every instance.
        return "RankingStartDate";
    }

}
