/*
 * Menu and toolbar configuration for the benchmarker tool, which keeps the chosen grouping as its
 * key string.
 */
package feature.benchmarker;

import jclient.AppContext;

import jcolumn.sort.GroupingType;

import belvalio.Settings;

import portfolio.GroupingTypes;

import trader.common.tag.TimeTagLabels;
import trader.configuration.data.AbstractMenuToolbarConfiguration;

public class BenchmarkerToolConfiguration extends AbstractMenuToolbarConfiguration {

    private String m_groupBy;

    public void setGroupBy(GroupingType grouping) {
        // Only the grouping's key is kept; getGroupBy maps it back.
        m_groupBy = grouping.getKey();
    }

    public GroupingType getGroupBy(){
        GroupingType grouping = GroupingTypes.fromKey( m_groupBy);
        // An UNSET grouping is reported as DEFAULT, so callers always get a usable grouping.
        return grouping==GroupingTypes.UNSET ? GroupingTypes.DEFAULT : grouping;
    }

    @Override
    public void onToolbarToggled(boolean isToolbar) {
        // Turning the toolbar on resets it; turning it off changes nothing.
        if(isToolbar) {
            resetToolbar();
        }
    }

    @Override
    public void applyDefaults() {

    }

    public @Override void apply(AppContext client, Settings settings) {

    }

    public @Override String getTitle() {
        return TimeTagLabels.BENCHMARKER_GROUP.getKey();
    }

    public @Override boolean isToolbarSupported() {
        // The toolbar is reported as unsupported.
        return false;
    }
}
