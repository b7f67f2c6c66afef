package com.ib.chart.renderer;

import com.ib.chart.data.DataPoint;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Sets;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.Set;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

@DontObfuscate
public class SelectedXYLineAndShapeRenderer extends ClippingXYLineAndShapeRenderer implements SelectedXYItemRenderer
{
    private final Set<DataPoint> selectedPoints = Sets.newHashSet();

    /**
     * This is set in initialise and used to build lookup keys for selected points.
     */
    private XYDataset dataset;

    public SelectedXYLineAndShapeRenderer()
    {
        super(true, true);
    }

    @Override
    public void select(DataPoint dataPoint)
    {
        // Selections persist across redraws until clearSelection.
        selectedPoints.add(dataPoint);
    }

    @Override
    public void clearSelection()
    {
        selectedPoints.clear();
    }

    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset dataset, PlotRenderingInfo info)
    {
        this.dataset = dataset;
        return super.initialise(g2, dataArea, plot, dataset, info);
    }

    @Override
    public Shape getItemShape(int series, int item)
    {
        // This is checked for every item, so each call builds a DataPoint and does a set lookup.
        return isSelected(series, item) ? getSelectedItemShape(series, item) : super.getItemShape(series, item);
    }

    /**
     * This isn't necessary for rendering shapes - {@link #getItemShape(int, int)} returns {@link #getSelectedItemShape(int, int)} - but if a
     * tooltip marker needs to show up for the point, the entity has to be created by this method, which is only called if
     * the shape is set to visible.
     *
     * @param series index of the series
     * @param item index of the item
     */
    @Override
    public boolean getItemShapeVisible(int series, int item)
    {
        boolean visible = super.getItemShapeVisible(series, item);
        return visible || isSelected(series, item);
    }

    //
    // Object overrides
    //

    @Override
    public boolean equals(Object obj)
    {
        return obj == this;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(this);
    }

    //
    // SelectedXYLineAndShapeRenderer boilerplate
    //

    protected Shape getSelectedItemShape(int series, int item)
    {
        // By default the selected shape equals the normal one; subclasses override this to change
        // it.
        return super.getItemShape(series, item);
    }

    protected final boolean isSelected(int series, int item)
    {
        // The lookup relies on DataPoint's equals and hashCode for this dataset, series and item.
        // It only matches after initialise has set the dataset.
        DataPoint dataPoint = new DataPoint(dataset, series, item);
        return selectedPoints.contains(dataPoint);
    }
}
