/*
 * Finds the tooltip for the icon label under a mouse event in a table cell, working on either a
 * CellRenderer or a JPanel given at construction. layoutAndFindTooltip sizes the component to the
 * cell bounds and lays it out, then scans its labels in order. It returns the first accepted
 * iconTooltip client property of a label the mouse hits. The CHECK_TOOLTIP_NEAR_BORDER client
 * property selects the hit test: strictly over the label's trailing icon, or anywhere within five
 * pixels either side of the label.
 */
package jcolumn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclient.ColorUtil;

public class TooltipLocator
{

    /**
     * The renderer constructor sets only target and the panel constructor sets only panel. Every
     * method branches on target being non-null.
     */
    private CellRenderer target;
    private JPanel panel;
    private MouseEvent event;
    /**
     * Cell rectangle in the event's coordinate space; its x is added to label offsets so they can
     * be compared with event.getX().
     */
    private Rectangle bounds;
    /**
     * True selects the looser isLabelNearBorder test; it stays false when the client property is
     * absent.
     */
    private boolean nearBorder;

    public Rectangle getBounds()
    {
        return bounds;
    }

    public MouseEvent getEvent()
    {
        return event;
    }

    public TooltipLocator(MouseEvent mouseevent, CellRenderer renderer, Rectangle rectangle)
    {
        event = mouseevent;
        target = renderer;
        bounds = rectangle;
        // The near-border flag is read only when the renderer is a JComponent; for any other
        // renderer it stays false.
        Object obj = target;
        if(obj instanceof JComponent)
        {
            obj = (JComponent)target;
            Boolean checkNearBorder = (Boolean)((JComponent) (obj)).getClientProperty("CHECK_TOOLTIP_NEAR_BORDER");
            if(checkNearBorder == null)
                checkNearBorder = Boolean.valueOf(false);
            nearBorder = checkNearBorder.booleanValue();
        }
    }

    public TooltipLocator(MouseEvent mouseevent, JPanel jpanel, Rectangle rectangle)
    {
        event = mouseevent;
        panel = jpanel;
        bounds = rectangle;
        Boolean checkNearBorder = (Boolean)panel.getClientProperty("CHECK_TOOLTIP_NEAR_BORDER");
        if(checkNearBorder == null)
            checkNearBorder = Boolean.valueOf(false);
        nearBorder = checkNearBorder.booleanValue();
    }

    public String layoutAndFindTooltip()
    {
        // An empty renderer or panel returns no tooltip without laying anything out.
        if(!hasComponents())
        {
            return null;
        } else
        {
            layoutComponents();
            return findLabelTooltip();
        }
    }

    private boolean hasComponents()
    {
        if(target != null)
        {
            int i = target.getComponentCount();
            return i > 0 & true;
        }
        else
        {
            int j = panel.getComponentCount();
            return j > 0 & true;
        }
    }

    private void layoutComponents()
    {
        if(target != null)
        {
            target.setBounds(bounds);
            target.doLayout();
        } else
        {
            // The panel and all nested containers are collected first, parents before children.
            // After the panel takes the cell bounds, each is laid out in that order, so a child is
            // laid out after its parent has sized it.
            List<Container> list = new ArrayList<Container>();
            collectContainers(panel, list);
            panel.setBounds(bounds);
            Iterator<Container> iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Container container = iterator.next();
                container.doLayout();
            } while(true);
        }
    }

    private String findLabelTooltip()
    {
        // The renderer path checks only its direct children, while the panel path finds JLabels at
        // any depth. The first tooltip that jutils.ErrorLog.hasText accepts wins, so component
        // order decides between overlapping labels.
        Object obj = null;
        if(target != null)
            obj = target.getComponents();
        else
            obj = ColorUtil.findComponents(panel, javax.swing.JLabel.class).toArray(new Component[0]);
        Component acomponent[] = ((Component []) (obj));
        int i = acomponent.length;
        for(int j = 0; j < i; j++)
        {
            Component component = acomponent[j];
            String s = tooltipOf(component);
            if(jutils.ErrorLog.hasText(s))
                return s;
        }

        return null;
    }

    private void collectContainers(Container container, List<Container> list)
    {
        list.add(container);
        Component acomponent[] = container.getComponents();
        int i = acomponent.length;
        for(int j = 0; j < i; j++)
        {
            Component component = acomponent[j];
            if(component instanceof Container)
                collectContainers((Container)component, list);
        }

    }

    private String tooltipOf(Component component)
    {
        if(component instanceof JLabel)
            return labelTooltip((JLabel)component);
        else
            return null;
    }

    private String labelTooltip(JLabel jlabel)
    {
        boolean flag = nearBorder ? isLabelNearBorder(jlabel) : isLabelInside(jlabel);
        return flag ? (String)jlabel.getClientProperty("iconTooltip") : null;
    }

    protected boolean isLabelInside(JLabel jlabel)
    {
        Rectangle rectangle = jlabel.getBounds();
        if(panel != null)
        {
            // Label bounds are relative to the label's parent. For a nested label, each ancestor's
            // x up to but not including the panel is added to get its offset within the panel. The
            // renderer path uses direct children and needs no adjustment.
            for(Container container = jlabel.getParent(); container != panel; container = container.getParent())
                rectangle.x += container.getX();

        }
        // Example: bounds.x 100, label x 20 and width 30 give the span 120 to 150. isWithinEdge
        // accepts x 121 through 149, and iconFitsBefore with a 16-pixel icon accepts only 135
        // through 149.
        int i = bounds.x + rectangle.x;
        int j = i + rectangle.width;
        boolean flag = isWithinEdge(i, j);
        if(flag)
            flag = iconFitsBefore(jlabel.getIcon(), j);
        return flag;
    }

    protected boolean isLabelNearBorder(JLabel jlabel)
    {
        if(isLabelInside(jlabel))
        {
            return true;
        } else
        {
            Rectangle rectangle = jlabel.getBounds();
            if(panel != null)
            {
                for(Container container = jlabel.getParent(); container != panel; container = container.getParent())
                    rectangle.x += container.getX();
            }
            // The near-border test widens the whole label span by 5 pixels on each side and
            // includes both ends. With bounds.x 100, label x 20 and width 30 it accepts x 115
            // through 155.
            int i = bounds.x + rectangle.x - 5;
            int j = i + rectangle.width + 10;
            if(event.getX() < i)
                return false;
            return event.getX() <= j;
        }
    }

    protected boolean iconFitsBefore(Icon icon, int i)
    {
        if(icon == null)
            return false;
        // The icon is taken to sit at the label's right end; its width is measured back from that
        // edge. A label with no icon never matches.
        int j = i - icon.getIconWidth();
        if(j >= event.getX())
            return false;
        return event.getX() < i;
    }

    protected boolean isWithinEdge(int i, int j)
    {
        // Both edges are exclusive: the event must lie strictly between i and j.
        if(i >= event.getX())
            return false;
        return event.getX() < j;
    }
}
