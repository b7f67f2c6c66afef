package com.ib.chart.axis;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.LogWriter;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.AxisChangeEvent;
import org.jfree.chart.event.AxisChangeListener;
import org.jfree.data.Range;

/**
 * Translates between a view range and a node range to present a valid bounded range model. This class implements a
 * node range, ie, a range of pixels.  Likewise, 0 is the top of the screen, and larger values go down. It does this by
 * viewing and segmenting the parent axis view range. The view range is always a subrange of the parent range. When the
 * parent range changes, the view range is updated to a subrange (or an equivalent view range).
 */
@DontObfuscate
public class ValueAxisBoundedRangeModelConnector implements AxisChangeListener, ChangeListener,
  Consumer<Range>, Destroyable
{
  private final ValueAxis valueAxis;
  private final AxisRangeModel rangeModel;

  public ValueAxisBoundedRangeModelConnector(ValueAxis axis, boolean vertical)
  {
    valueAxis = axis;
    // The model is inverted when exactly one of vertical and axis inversion holds. Pixels grow
    // downward, so a plain vertical axis puts its upper bound at pixel 0.
    rangeModel = new AxisRangeModel(vertical ^ axis.isInverted());

    LogWriter.Debug(rangeModel, "created", vertical ? "vertical" : "horizontal");
    valueAxis.addChangeListener(this);
    rangeModel.addChangeListener(this);
    // Seeds the model with the axis's current range as the parent range.
    consume(valueAxis.getRange());
  }

  @Override public void destroy()
  {
    valueAxis.removeChangeListener(this);
    rangeModel.removeChangeListener(this);
  }

  /** Returns the bounded range model that is an adapter for this axis. */
  public BoundedRangeModel getModel() { return rangeModel; }

  /** Sync from axis view range to model view range. */
  @Override public void axisChanged(AxisChangeEvent e)
  {
    // Detached while pushing the axis range in, so the model's change event does not echo back
    // into setRange.
    rangeModel.removeChangeListener(this);
    rangeModel.updateViewRange(valueAxis.getRange());
    rangeModel.addChangeListener(this);
  }

  /** Sync from model view range to axis view range. */
  @Override public void stateChanged(ChangeEvent e)
  {
    Range viewRange = rangeModel.getViewRange();
    if(viewRange != null)
    {
      // Detached so the axis event raised by setRange does not flow back into the model.
      valueAxis.removeChangeListener(this);
      valueAxis.setRange(viewRange);
    }
    valueAxis.addChangeListener(this);
  }

  /** Sets the parent axis range. The view range is updated if necessary. */
  @Override public void consume(Range parentRange)
  {
    rangeModel.removeChangeListener(this);
    boolean fullRangeUpdated = rangeModel.updateFullRange(parentRange);
    // The view range is the axis's current range clipped to the new parent range.
    boolean viewRangeUpdated = rangeModel.updateViewRange(valueAxis.getRange());

    // A new parent range changes ratio and offset, but when the view range is unchanged nothing
    // has recomputed the pixels, so they are refreshed here.
    if(fullRangeUpdated && !viewRangeUpdated)
      AxisRangeModel.refreshProperties(rangeModel);
    rangeModel.addChangeListener(this);
  }
}
