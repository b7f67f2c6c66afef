package feature.pb.ui.sidecar;

import scanner.AdvancedFilter;
import scanner.filter.AdvancedFilterHandler;

/**
 * The query of a selector row of the filter panel: it is the filter of the panel's template, and
 * a new query is applied to that template.
 */
class TemplateFilterHandler extends AdvancedFilterHandler {
    final BacktestFilterPanel owner;

    TemplateFilterHandler(BacktestFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public AdvancedFilter getFilter() {
        return BacktestFilterPanel.templateProxyOf(owner).getState().getFilter();
    }

    @Override
    public void setFilter(AdvancedFilter filter, boolean update) {
        BacktestFilterPanel.templateProxyOf(owner).applyFilter(filter);
    }
}
