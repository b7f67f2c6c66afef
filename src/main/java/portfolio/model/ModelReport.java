package portfolio.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The allocations of a model: a row per instrument and the named ratios of the other items.
 */
class ModelReport {
    private final List<ReportRow> rows;
    private final List<ReportRatio> ratios;

    ModelReport(List<ReportRow> rows, List<ReportRatio> ratios) {
        this.rows = Collections.unmodifiableList(new ArrayList<ReportRow>(rows));
        this.ratios = Collections.unmodifiableList(new ArrayList<ReportRatio>(ratios));
    }

    List<ReportRow> getRows() {
        return rows;
    }

    List<ReportRatio> getRatios() {
        return ratios;
    }
}
