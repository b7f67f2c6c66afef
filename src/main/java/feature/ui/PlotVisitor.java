package feature.ui;

/**
 * Visits the charts of a window.
 */
public interface PlotVisitor {

    /**
     * @param activePlot true for the chart the user works with
     */
    void visit(ChartWindow chart, boolean activePlot);
}
