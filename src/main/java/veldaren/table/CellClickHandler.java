package veldaren.table;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;

import jtable.basic.BasicTablePanel;

/**
 * Lets the buttons that a cell's renderer paints be clicked: a click on such a button performs
 * its action.
 */
public class CellClickHandler
{
    /** The client property under which a cell renderer carries its row action. */
    public static final String ACTION_PROPERTY = "Exchange Currency Action";

    /**
     * Returns the action of the button that the renderer paints under the mouse, or null when
     * there is none there.
     */
    public static Action findCellAction(Object row, MouseEvent e)
    {
        if (row == null || !(e.getSource() instanceof JTable))
            return null;
        JTable table = (JTable) e.getSource();
        int r = table.rowAtPoint(e.getPoint());
        int c = table.columnAtPoint(e.getPoint());
        if (r < 0 || c < 0)
            return null;
        JComponent comp = MouseEventUtil.rendererComponentAt(table, r, c, e);
        return comp instanceof AbstractButton ? ((AbstractButton) comp).getAction() : null;
    }

    /**
     * Returns the row action that the renderer under the mouse carries in its client property
     * {@link #ACTION_PROPERTY}, or null when it carries none.
     */
    public static jtable.row.RowAction getActionAt(Object row, MouseEvent e)
    {
        if (row == null || !(e.getSource() instanceof JTable))
            return null;
        JTable table = (JTable) e.getSource();
        int r = table.rowAtPoint(e.getPoint());
        int c = table.columnAtPoint(e.getPoint());
        if (r < 0 || c < 0)
            return null;
        JComponent comp = MouseEventUtil.rendererComponentAt(table, r, c, e);
        Object action = comp != null ? comp.getClientProperty(ACTION_PROPERTY) : null;
        return action instanceof jtable.row.RowAction ? (jtable.row.RowAction) action : null;
    }

    public boolean isClickable(Object row)
    {
        return row != null;
    }

    public boolean isClickableAt(Object row, MouseEvent e)
    {
        return findCellAction(row, e) != null;
    }

    /**
     * Performs the action under the mouse, when it is enabled.
     */
    public void onClick(BasicTablePanel panel, boolean modifierDown, Object row, MouseEvent e)
    {
        Action action = findCellAction(row, e);
        if (action != null && action.isEnabled())
            action.actionPerformed(new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED,
                String.valueOf(action.getValue(Action.ACTION_COMMAND_KEY)), e.getModifiers()));
    }

    /**
     * Clicks when the mouse button is released.
     */
    public void handleMouseEvent(BasicTablePanel panel, boolean mouseReleased, Object row, MouseEvent e)
    {
        if (mouseReleased)
            onClick(panel, false, row, e);
    }

    public boolean isTarget(Object row)
    {
        return isClickable(row);
    }

    public boolean matches(Object row, MouseEvent e)
    {
        return isClickableAt(row, e);
    }
}
