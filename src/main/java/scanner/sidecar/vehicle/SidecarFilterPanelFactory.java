package scanner.sidecar.vehicle;

import scanner.filter.AbstractFilter;
import scanner.filter.RangeFilter;
import scanner.filter.SwitchFilter;

/**
 * Makes the sidecar panel of a filter: a range panel for a range filter, a switch for a switch
 * filter, else a line with the filter's field.
 */
public final class SidecarFilterPanelFactory {
    private SidecarFilterPanelFactory() {
    }

    public static SidecarFilterPanel create(SidecarFilterOptions options) {
        AbstractFilter filter = options.getFilter();
        SidecarFilterPanel panel;
        if (filter instanceof RangeFilter) {
            panel = new RangeFilterPanel(options);
        } else if (filter instanceof SwitchFilter) {
            panel = new SwitchFilterPanel(options);
        } else {
            panel = new SimpleFilterPanel(options);
        }
        panel.setEnabled(options.isEnabled());
        return panel;
    }
}
