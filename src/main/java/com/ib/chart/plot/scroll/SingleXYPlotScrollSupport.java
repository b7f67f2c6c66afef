/*
 * Ties one axis of an XY plot to a scroll bar. The constructor picks the axis for the axis type
 * and wraps it in a connector whose model drives a FlexibleScrollBar. That bar is optionally
 * framed with arrow buttons and always placed in a lockable scroll bar, which getScrollBar
 * returns. Plot and dataset change events refresh the scrollable range passed to the connector,
 * and setPlotArea repositions the bar when the data area changes. The static accessors open the
 * private parts to the locked-state listener; destroy detaches listeners and releases the
 * collected parts.
 */
package com.ib.chart.plot.scroll;

import com.ib.chart.axis.Axes;
import com.ib.chart.axis.ValueAxisBoundedRangeModelConnector;
import com.ib.chart.data.Datasets;
import com.ib.jolt.geom.Rectangles;
import com.ib.jolt.gui.components.scroll.FlexibleScrollBar;
import com.ib.jolt.gui.components.scroll.FlexibleScrollBar.ColoredPart;
import com.ib.jolt.gui.components.scroll.FlexibleScrollBarWithArrows;
import com.ib.jolt.gui.components.scroll.LockableFlexibleScrollBar;
import com.ib.jolt.gui.components.scroll.ScrollBarIconProvider;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Destroyables.Collector;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.general.DatasetChangeEvent;
import org.jfree.data.general.DatasetChangeListener;
import org.jfree.data.xy.XYDataset;

/**
 * Scrollable support of an XY plot device.
 */
@DontObfuscate
public class SingleXYPlotScrollSupport extends BaseXYPlotScrollSupport
        implements DatasetChangeListener, PlotChangeListener
{
    /** Associated scrollable */
	private final XYScrollable scrollable;
    
    /** Plot axis */
    private final ValueAxis axis;
    /** Scrollbar backing data of the associated axis */
    private final ValueAxisBoundedRangeModelConnector connector;
    /** Scrollbar visual component */
    private final FlexibleScrollBar scrollBar;
    /** Lockable wrapper of the scrollbar, optionally with arrows */
    private LockableFlexibleScrollBar lockableScrollBar;
    /**
     * Holds the connector and, when arrows are used, the arrow wrapper, so destroy releases them
     * together.
     */
    private final Collector destroyables;
    /** Data area of the associated portion of the plot */
    private Rectangle2D dataArea;
    
    public SingleXYPlotScrollSupport(XYPlot plot, XYScrollable scrollable, AxisType axisType,
            ScrollBarIconProvider iconProvider, boolean useScrollButtons)
    {
        super(plot, axisType);
        destroyables = Destroyables.newCollector();
        
        this.scrollable = scrollable;
        
        axis = getAxisType().getAxis(plot);
        connector = new ValueAxisBoundedRangeModelConnector(axis, isVertical());
        destroyables.add(connector);
        
        JPanel control;
        scrollBar = new FlexibleScrollBar(isVertical(), connector.getModel());
        scrollBar.addListener(new ScrollBarListener(this));
        
        if (useScrollButtons)
        {
            FlexibleScrollBarWithArrows arrows = new FlexibleScrollBarWithArrows(scrollBar, iconProvider);
            destroyables.add(arrows);
            control = arrows;
        }
        else
        control = scrollBar;
        // The lockable wrapper holds the arrow panel when buttons are used, otherwise the bare
        // scroll bar; its orientation is taken from the scroll bar.
        lockableScrollBar = new LockableFlexibleScrollBar(control, scrollBar.isVertical(), iconProvider);
        // Only changes of the "locked" property reach this listener, which recolors the bar and
        // resets or reapplies the axis range.
        lockableScrollBar.addPropertyChangeListener("locked",
                new LockedPropertyListener(this));
        
        getPlot().addChangeListener(this);
        
        // Gives the connector the current scrollable range at once, since no change event has
        // arrived yet.
        updateScrollableRange();
    }
    
    @Override
    public void destroy()
    {
        getPlot().removeChangeListener(this);
        // Listeners come off each dataset the plot holds at this moment, which covers those
        // attached through setDataset.
        int datasetCount = getPlot().getDatasetCount();
        for (int i = 0; i < datasetCount; i++)
            Datasets.removeListener(getPlot().getDataset(i), this);
        // Releases the connector and, if one was built, the arrow wrapper.
        destroyables.destroy();
        super.destroy();
    }
    
    @Override
    public JComponent getScrollBar()
    {
        return lockableScrollBar;
    }
    
    @Override
    public boolean isLocked()
    {
        return lockableScrollBar.isLocked();
    }
    
    @Override
    public void setLocked(boolean locked)
    {
        lockableScrollBar.setLocked(locked);
    }

    /**
     * Moves the dataset listener from the plot's dataset at the given index to the new dataset.
     */
    @Override
    public void setDataset(int index, 
                            XYDataset dataSet) 
    {
        // The listener leaves whatever dataset is at index now, so this must run before the plot
        // stores the new dataset; called later, the old dataset would keep the listener.
        Datasets.removeListener(getPlot().getDataset(index), this);
        Datasets.addListener(dataSet, this);
    }

    @Override
    public void setPlotArea(PlotRenderingInfo plotInfo)
    {
    	// Nothing changes until rendering info is given.
    	if (plotInfo == null)
			return;

        // The stored area is compared on each render, so repeated renders of the same area do not
        // move the scroll bar.
        if (!Objects.equals(plotInfo.getDataArea(), dataArea))
        {
            // only update the scrollbar when the data area has changed
            dataArea = Rectangles.copy(plotInfo.getDataArea());
            updateScrollbar();
        }
    }
    
    public void datasetChanged(DatasetChangeEvent event) 
    {
        updateScrollableRange();
    }
    
    public void plotChanged(PlotChangeEvent event) 
    {
        updateScrollableRange();
    }
    
    @Override
    public void axisChanged(AxisChangeEvent event)
    {
        // Only a range-axis support readjusts its axis; a domain-axis support ignores axis
        // changes.
        if (getAxisType() == AxisType.RANGE)
            Axes.autoAdjustRange(axis);
    }
    
    @Override
    public void setScrollBarColor(ColoredPart what, Color color)
    {
        scrollBar.setColor(what, color);
        if (what == ColoredPart.BACKGROUND)
            lockableScrollBar.setBackground(color);
    }

    /**
     * Centre color of the scroll bar by lock state, yellow while locked and gray otherwise; the
     * locked-state listener applies it.
     */
    protected Color getScrollBarColor(boolean locked)
    {
        return locked ? Color.YELLOW : Color.GRAY;
    }
    
    protected void updateScrollbar()
    {
        // Skipped before any data area is known and while the model's value is adjusting, as
        // during a drag.
        if (dataArea == null || connector.getModel().getValueIsAdjusting())
            return;
        
        // pass the data area to the control so it can place the scrollbar in screen coordinates
        lockableScrollBar.update((int)dataArea.getMinX(), (int)dataArea.getMinY(),
                (int)dataArea.getWidth(), (int)dataArea.getHeight());
    }
    
    protected void updateScrollableRange()
    {
        // The axis type chooses which of the scrollable's ranges is handed to the connector.
        connector.consume(getAxisType().getScrollableRange(scrollable));
    }

    /**
     * Package accessors used by LockedPropertyListener to reach private parts of a support.
     */
    static LockableFlexibleScrollBar lockableScrollBarOf(SingleXYPlotScrollSupport support)
    {
        return support.lockableScrollBar;
    }

    static FlexibleScrollBar scrollBarOf(SingleXYPlotScrollSupport support)
    {
        return support.scrollBar;
    }

    static ValueAxisBoundedRangeModelConnector connectorOf(SingleXYPlotScrollSupport support)
    {
        return support.connector;
    }

    static ValueAxis axisOf(SingleXYPlotScrollSupport support)
    {
        return support.axis;
    }
}
