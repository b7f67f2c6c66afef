package veldaren.plaf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.text.JTextComponent;

/**
 * The table UI of the application. It draws an outline around the focused cell.
 */
public class BaseTableUI extends BasicTableUI
{
    /**
     * The focused cell as (column, row), or null when the table has no focused cell.
     */
    protected Point getFocusCell()
    {
        if (table == null)
            return null;
        int row = table.getSelectionModel().getLeadSelectionIndex();
        int col = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
        if (row < 0 || col < 0 || row >= table.getRowCount() || col >= table.getColumnCount())
            return null;
        return new Point(col, row);
    }

    /**
     * The rectangle of the focus outline, or null.
     */
    protected Rectangle getFocusCellRect()
    {
        Point p = getFocusCell();
        if (p == null)
            return null;
        Rectangle r = table.getCellRect(p.y, p.x, true);
        r.width--;
        r.height--;
        return r;
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        super.paint(g, c);
        if (!table.hasFocus())
            return;
        Rectangle r = getFocusCellRect();
        if (r != null) {
            java.awt.Color focus = UIManager.getColor("Table.focusCellHighlightBorder.color");
            g.setColor(focus != null ? focus : table.getSelectionForeground());
            g.drawRect(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * Appends the text that the component shows, and that of the components in it.
     */
    protected static void appendComponentText(Component c, StringBuilder builder)
    {
        String text = null;
        if (c instanceof JLabel)
            text = ((JLabel) c).getText();
        else if (c instanceof AbstractButton)
            text = ((AbstractButton) c).getText();
        else if (c instanceof JTextComponent)
            text = ((JTextComponent) c).getText();
        if (text != null && !text.isEmpty()) {
            if (builder.length() > 0)
                builder.append(' ');
            builder.append(text);
        }
        if (c instanceof Container && !(c instanceof JLabel) && !(c instanceof AbstractButton) && !(c instanceof JTextComponent)) {
            for (Component child : ((Container) c).getComponents())
                appendComponentText(child, builder);
        }
    }
}
