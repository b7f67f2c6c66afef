/*
 * Draws category items with a separate shape for the column whose key matches the category a
 * CategoryTracker domain axis currently reports, leaving every other item on the default shape.
 * drawItem records the axis and dataset before delegating, and getItemShape then checks each
 * column against the tracked category. Subclasses change the highlighted look by overriding
 * getSelectedItemShape, which by default returns the normal shape.
 */
package com.ib.chart.renderer;

import com.ib.chart.axis.CategoryTracker;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.CategoryItemRendererState;
import org.jfree.chart.renderer.category.DefaultCategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;

@DontObfuscate
public class SelectedCategoryRenderer extends DefaultCategoryItemRenderer
{
    private transient CategoryTracker tracker;
    private transient CategoryDataset dataset;

    @Override
    public void drawItem(Graphics2D g2, CategoryItemRendererState state, Rectangle2D dataArea, CategoryPlot plot, CategoryAxis domainAxis, ValueAxis rangeAxis, CategoryDataset dataset, int row, int column, int pass)
    {
        // Refreshed on every item so the state matches the axis and dataset being drawn; an axis
        // that is not a CategoryTracker turns the highlight off.
        tracker = domainAxis instanceof CategoryTracker ? (CategoryTracker)domainAxis : null;
        this.dataset = dataset;
        super.drawItem(g2, state, dataArea, plot, domainAxis, rangeAxis, dataset, row, column, pass);
    }

    @Override
    public Shape getItemShape(int row, int column)
    {
        return isSelectedCategory(column) ? getSelectedItemShape(row, column) : super.getItemShape(row, column);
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
    // SelectedCategoryRenderer accessible boilerplate
    //

    protected Shape getSelectedItemShape(int row, int column)
    {
        return super.getItemShape(row, column);
    }

    //
    // SelectedCategoryRenderer internal
    //

    protected final boolean isSelectedCategory(int column)
    {
        // False until drawItem has run with a CategoryTracker axis; otherwise compares the
        // tracker's current category with the column key of the last dataset drawn.
        return tracker != null && dataset != null && Objects.equals(tracker.category().get(), dataset.getColumnKey(column));
    }
}
