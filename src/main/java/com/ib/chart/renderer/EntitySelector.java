package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.event.ChartChangeEvent;
import org.jfree.chart.event.ChartChangeListener;

/**
 * Selects the selectable item under the mouse, and unselects it when the mouse leaves it or the
 * chart. Register it as a chart change, chart mouse and mouse listener.
 */
@DontObfuscate
public class EntitySelector extends MouseAdapter implements ChartMouseListener, ChartChangeListener
{
    private final ChartPanel panel;
    private Selectable selected;

    public EntitySelector(ChartPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void chartMouseClicked(ChartMouseEvent event)
    {
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent event)
    {
        ChartEntity entity = event.getEntity();
        select(entity instanceof SelectableEntity ? ((SelectableEntity<?>)entity).getSelectable() : null);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        select(null);
    }

    /**
     * After a redraw the selected item may no longer be drawn; it is unselected when none of the
     * chart's entities is its.
     */
    @Override
    public void chartChanged(ChartChangeEvent event)
    {
        if (selected == null)
            return;
        ChartRenderingInfo info = panel.getChartRenderingInfo();
        EntityCollection entities = info == null ? null : info.getEntityCollection();
        if (entities == null)
            return;
        for (Object entity : entities.getEntities())
            if (entity instanceof SelectableEntity && ((SelectableEntity<?>)entity).getSelectable() == selected)
                return;
        select(null);
    }

    private void select(Selectable selectable)
    {
        if (selectable == selected)
            return;
        if (selected != null)
            selected.setSelected(false);
        selected = selectable;
        if (selected != null)
            selected.setSelected(true);
    }
}
