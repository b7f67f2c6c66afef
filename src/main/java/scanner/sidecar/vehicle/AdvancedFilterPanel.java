package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import scanner.AdvancedFilter;
import scanner.filter.FilterHolder;
import scanner.filter.ui.FilterPanelListener;

/**
 * The filter lines of a query, one under the other, over the holder of the query.
 */
class AdvancedFilterPanel extends JPanel {
    private final FilterHolder m_filterHolder;

    AdvancedFilterPanel(FilterHolder filterHolder) {
        m_filterHolder = filterHolder;
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    FilterHolder getFilterHolder() {
        return m_filterHolder;
    }

    /** Writes what each line shows into the query. */
    void applyFilter(AdvancedFilter filter) {
        for (Component line : getComponents()) {
            if (line instanceof FilterPanelListener) {
                ((FilterPanelListener) line).applyFilter(filter);
            }
        }
    }
}
