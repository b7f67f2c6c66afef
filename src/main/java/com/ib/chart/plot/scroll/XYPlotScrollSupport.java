package com.ib.chart.plot.scroll;

import com.ib.jolt.gui.components.scroll.FlexibleScrollBar.ColoredPart;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.data.xy.XYDataset;

/**
 * Scroll bar of one axis of an XY plot, kept in step with the plot's data and drawing area.
 */
@DontObfuscate
public interface XYPlotScrollSupport extends Destroyable
{
    /** Support of a plot that does not scroll: an empty bar that is never locked. */
    XYPlotScrollSupport NULL = new Null();

    /** Returns the component that shows the scroll bar. */
    JComponent getScrollBar();

    /** True while the user holds the axis range, so that it does not follow the data. */
    boolean isLocked();

    void setLocked(boolean locked);

    /** Called before the plot sets the dataset at the index. */
    void setDataset(int index, XYDataset dataset);

    /** Called with the rendering info after each drawing of the plot. */
    void setPlotArea(PlotRenderingInfo plotInfo);

    void setScrollBarColor(ColoredPart part, Color color);

    /** The support of {@link XYPlotScrollSupport#NULL}. */
    final class Null implements XYPlotScrollSupport
    {
        private final JPanel scrollBar = new JPanel();

        Null()
        {
            scrollBar.setVisible(false);
        }

        @Override public JComponent getScrollBar() { return scrollBar; }
        @Override public boolean isLocked() { return false; }
        @Override public void setLocked(boolean locked) { }
        @Override public void setDataset(int index, XYDataset dataset) { }
        @Override public void setPlotArea(PlotRenderingInfo plotInfo) { }
        @Override public void setScrollBarColor(ColoredPart part, Color color) { }
        @Override public void destroy() { }
    }
}
