/*
 * A value marker that switches to a second paint and stroke while selected, so any code drawing it
 * through getPaint and getStroke shows the selection without knowing about it. Changing the
 * selection notifies the marker's change listeners, and createEntity lets MarkerTooltipRenderer
 * register a hit area tied back to this marker.
 */
package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.event.MarkerChangeEvent;
import org.jfree.chart.plot.ValueMarker;

@DontObfuscate
public class SelectableValueMarker extends ValueMarker implements ChartEntityProviderIf, Selectable
{
    private final Paint selectedPaint;
    private final Stroke selectedStroke;
    private boolean selected;

    public SelectableValueMarker(double value, Paint paint, Stroke stroke, Paint selectedPaint, Stroke selectedStroke)
    {
        super(value, paint, stroke);
        this.selectedPaint = selectedPaint;
        this.selectedStroke = selectedStroke;
    }

    @Override
    public Paint getPaint()
    {
        return isSelected() ? getSelectedPaint() : super.getPaint();
    }

    @Override
    public Stroke getStroke()
    {
        return isSelected() ? getSelectedStroke() : super.getStroke();
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    @Override
    public void setSelected(boolean selected)
    {
        // Setting the same state again returns early, so listeners hear only real changes.
        if (selected != this.selected)
        {
            this.selected = selected;
        }
        else
        {
            return;
        }
        notifyListeners(new MarkerChangeEvent(this));
    }

    @Override
    public ChartEntity createEntity(Rectangle2D area)
    {
        return new SelectableEntity<>(this, area, getLabel());
    }

    //
    // Object boilerplate
    //

    @Override
    public boolean equals(Object obj)
    {
        // Identity equality keeps two markers with equal values and paints distinct in
        // collections.
        return obj == this;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(this);
    }

    //
    // SelectableValueMarker boilerplate
    //

    protected Paint getSelectedPaint()
    {
        return selectedPaint;
    }

    protected Stroke getSelectedStroke()
    {
        return selectedStroke;
    }

    @Override
    public String toString()
    {
        // For example, label Open and value 12.5 print as "Open = 12.5", with " +" appended while
        // selected.
        return getLabel() + " = " + getValue() + (selected ? " +" : "");
    }
}
