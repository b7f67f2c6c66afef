package portfolio.model;

import jclient.MarketDataContract;

/**
 * A row of a model report: an instrument, its qualifier and its allocation in the model.
 */
class ReportRow {
    private final MarketDataContract instrument;
    private final String qualifier;
    private final ReportRatio allocation;

    ReportRow(MarketDataContract instrument, String qualifier, ReportRatio allocation) {
        this.instrument = instrument;
        this.qualifier = qualifier;
        this.allocation = allocation;
    }

    MarketDataContract getInstrument() {
        return instrument;
    }

    String getQualifier() {
        return qualifier;
    }

    ReportRatio getAllocation() {
        return allocation;
    }
}
