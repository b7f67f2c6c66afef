package feature.pb.ui.sidecar;

import scanner.AdvancedFilter;
import scanner.filter.FilterEditListener;

/**
 * Formats the values of a section's filters and takes the edits of its fields into the panel's
 * template; a refused edit shows the template's values again.
 */
class SectionChangeHandler extends ValueFormatter implements FilterEditListener {

    SectionChangeHandler(BacktestingToolPanel owner) {
        super(owner);
    }

    @Override
    public AdvancedFilter buildFilter() {
        return BacktestingToolPanel.getTemplateProxy(owner).getFilter().copy();
    }

    @Override
    public void applyFilter(AdvancedFilter filter, boolean refresh) {
        BacktestingToolPanel.getTemplateProxy(owner).applyFilter(filter);
    }

    @Override
    public void restoreFilter() {
        new FilterSyncTask(owner, null).run();
    }
}
