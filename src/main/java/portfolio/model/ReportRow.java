package portfolio.model;

import jclient.Contract2;

/**
 * A row of a model report: an instrument, its qualifier and its allocation in the model.
 */
class ReportRow {
    private final Contract2 instrument;
    private final String qualifier;
    private final ReportRatio allocation;

    ReportRow(Contract2 instrument, String qualifier, ReportRatio allocation) {
        this.instrument = instrument;
        this.qualifier = qualifier;
        this.allocation = allocation;
    }

    Contract2 getInstrument() {
        return instrument;
    }

    String getQualifier() {
        return qualifier;
    }

    ReportRatio getAllocation() {
        return allocation;
    }
}
