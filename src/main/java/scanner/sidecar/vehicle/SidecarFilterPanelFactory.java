package scanner.sidecar.vehicle;

import scanner.filter.AbstractFilter;
import scanner.filter.RangeFilter;

/**
 * Makes the sidecar panel of a filter: a range panel for a range filter, else a line with the
 * filter's field.
 */
public final class SidecarFilterPanelFactory {
    private SidecarFilterPanelFactory() {
    }

    public static SidecarFilterPanel create(SidecarFilterOptions options) {
        AbstractFilter filter = options.getFilter();
        SidecarFilterPanel panel = filter instanceof RangeFilter ? new RangeFilterPanel(options)
                : new SimpleFilterPanel(options);
        panel.setEnabled(options.isEnabled());
        return panel;
    }
}
