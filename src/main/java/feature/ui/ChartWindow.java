package feature.ui;

/**
 * A chart of a window that loads its data on request.
 */
public interface ChartWindow {

    /**
     * Loads the data of the chart.
     *
     * @param onLoaded runs once the chart has loaded
     */
    void load(Runnable onLoaded);
}
