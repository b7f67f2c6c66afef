package app.altatec.chart;

import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.plot.scroll.ScrollableCombinedRangeXYPlot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.axis.ValueAxis;

/**
 * Custom ScrollableCombinedRangeXYPlot that keeps its range axis and sub-plot
 * data ticks synchronized. Before the axes are laid out, the range axis data
 * ticks are cleared and only the last sub-plot with a visible domain
 * crosshair updates its data ticks.
 */
final class SyncedCombinedPlot extends ScrollableCombinedRangeXYPlot {
    
    final MultiPlotView owner;
    
    public SyncedCombinedPlot(MultiPlotView owner) {
        
        super(null);
        this.owner = owner;
    }
    
    /**
     * Highlights are refreshed before the axis space is measured, so the axes are laid out with
     * current data ticks.
     */
    @Override
    protected AxisSpace calculateAxisSpace(Graphics2D g2, Rectangle2D plotArea) {
        
        refreshHighlights();
        return super.calculateAxisSpace(g2, plotArea);
    }
    
    private void refreshHighlights() {

        ValueAxis rangeAxis = getRangeAxis();
        if (rangeAxis instanceof HighlightingAxis) {
            
            ((HighlightingAxis)rangeAxis).clearDataTicks();
        }
        // The last sub-plot in iteration order whose crosshair is not NaN wins. Earlier matches
        // are overwritten.
        MarkerXYPlot keepRightMarkerPlot = null;
        for (MarkerXYPlot plot : MultiPlotView.plotsOf(owner).values()) {

            if (!Double.isNaN(plot.getDomainCrosshairValue())) {
            
                keepRightMarkerPlot = plot;
            }
            
            // Every sub-plot is cleared, including the one kept. So the update below must run
            // after this loop, or it would be wiped.
            plot.onParentCleared(this);
        }

        if (keepRightMarkerPlot != null) {
            
            keepRightMarkerPlot.onParentUpdated(this);
        }
    }
}
