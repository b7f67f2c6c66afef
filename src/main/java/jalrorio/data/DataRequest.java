package jalrorio.data;

import jutils.ErrorLog;

import trader.common.data.DataSet;

/**
 * A request that works on a data set: once made, it hands itself with its data to its listener on
 * the event thread.
 */
public class DataRequest {

    private final DataSet m_data;

    public DataRequest(DataSet data, DataListener listener) {
        m_data = data;
        ErrorLog.runLater(() -> listener.onData(this));
    }

    public DataSet getData() {
        return m_data;
    }
}
