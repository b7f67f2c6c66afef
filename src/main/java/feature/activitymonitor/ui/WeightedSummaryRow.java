package feature.activitymonitor.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ClientContext;
import jclient.PageModel;

import jtable.basic.RowList;

/**
 * A summary row whose total is worked out from the rows' values by underlying: the values of each
 * underlying are kept apart and added up for the total.
 */
public class WeightedSummaryRow extends ActivitySummaryRow {

    private final Map<WeightedEntry, Double> m_entries = new LinkedHashMap<>();

    public WeightedSummaryRow(PageModel model) {
        super(model);
    }

    /** Whether the summary is worked out from these rows; it is for any section with rows. */
    public boolean accepts(RowList<ClientContext> rows) {
        return rows != null && !rows.isEmpty();
    }

    /** The value of each underlying. */
    public Map<WeightedEntry, Double> getEntries() {
        return m_entries;
    }

    /** Adds the value to the underlying's total. */
    public void add(WeightedEntry entry, double value) {
        m_entries.merge(entry, value, Double::sum);
    }

    public double getTotal() {
        double total = 0;
        for (double value : m_entries.values()) {
            total += value;
        }
        return total;
    }
}
