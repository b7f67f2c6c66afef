/*
 * Defines the two sort directions. toString returns the current text of each direction's ActionTag
 * instead of the constant name.
 */
package feature.activitymonitor;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

enum ActivityMonitorSection$SortType {
    ASCENDING( TimeTagLabels.ascendingLabel ),
    DESCENDING( TimeTagLabels.descendingLabel );

    private final ActionTag m_tag;

    private ActivityMonitorSection$SortType( ActionTag tag ) {
        this.m_tag = tag;
    }

    @Override
    public String toString() {
        return this.m_tag.getText();
    }
}
