package feature.probabilitylab.model;

import feature.probabilitylab.ProbLabView;

/**
 * What the lab knows about its underlying: the expiries it offers, the row chosen among them and
 * the result computed for that row. A new list of expiries drops the old result.
 */
public class ProbabilityDataSet {

    private Expiry[] m_expiries = Expiry.NO_EXPIRIES;
    private ProbLabView m_selectedRow;
    private Object m_result;

    public synchronized Expiry[] getExpiries() {
        return m_expiries;
    }

    public synchronized void setExpiries(Expiry[] expiries) {
        m_expiries = expiries;
        m_result = null;
    }

    public synchronized ProbLabView getSelectedRow() {
        return m_selectedRow;
    }

    public synchronized void setSelectedRow(ProbLabView row) {
        m_selectedRow = row;
    }

    /** The result computed for the selected row, or null while there is none. */
    public synchronized Object getResult() {
        return m_result;
    }

    public synchronized void setResult(Object result) {
        m_result = result;
    }
}
