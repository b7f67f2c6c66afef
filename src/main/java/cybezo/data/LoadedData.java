package cybezo.data;

import cybezo.data.series.ChartSeriesDataset;

/**
 * The data of a chart once it has been loaded: the dataset of its series.
 */
public class LoadedData {
    private final ChartSeriesDataset m_dataset;

    public LoadedData(ChartSeriesDataset dataset) {
        m_dataset = dataset;
    }

    public ChartSeriesDataset getDataset() {
        return m_dataset;
    }
}
