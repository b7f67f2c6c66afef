package veldaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Paints a table header whose columns may be grouped: each group gets one cell over the cells of
 * its columns. The colors and the font come from methods that subclasses may change.
 */
public class GroupableTableHeaderUI extends BasicTableHeaderUI
{
    protected Color getGridColor()
    {
        Color c = UIManager.getColor("Table.gridColor");
        return c != null ? c : Color.GRAY;
    }

    protected Color getHeaderBackground(TableColumn column)
    {
        return header.getBackground();
    }

    protected Color getHeaderForeground(int col)
    {
        return header.getForeground();
    }

    protected Font getHeaderFont()
    {
        return header.getFont();
    }

    private int getRowHeight()
    {
        FontMetrics fm = header.getFontMetrics(getHeaderFont());
        return fm.getHeight() + 6;
    }

    private List<ColumnGroup> groupsOf(TableColumn column)
    {
        return header instanceof GroupableTableHeader ? ((GroupableTableHeader) header).getColumnGroups(column)
            : Collections.<ColumnGroup>emptyList();
    }

    private int getDepth()
    {
        return header instanceof GroupableTableHeader ? ((GroupableTableHeader) header).getGroupDepth() : 0;
    }

    @Override
    public Dimension getPreferredSize(JComponent c)
    {
        TableColumnModel cm = header.getColumnModel();
        int width = 0;
        for (int i = 0; i < cm.getColumnCount(); i++)
            width += cm.getColumn(i).getWidth();
        return new Dimension(width, getRowHeight() * (getDepth() + 1));
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        TableColumnModel cm = header.getColumnModel();
        int rowHeight = getRowHeight();
        int depth = getDepth();
        Set<ColumnGroup> painted = new HashSet<ColumnGroup>();
        int x = 0;
        for (int col = 0; col < cm.getColumnCount(); col++) {
            TableColumn column = cm.getColumn(col);
            List<ColumnGroup> groups = groupsOf(column);
            int y = 0;
            for (ColumnGroup group : groups) {
                if (painted.add(group))
                    paintCell(g, new Rectangle(x, y, groupWidth(group, col), rowHeight), group.getName(), column, col);
                y += rowHeight;
            }
            Object value = column.getHeaderValue();
            paintCell(g, new Rectangle(x, y, column.getWidth(), rowHeight * (depth + 1) - y), value == null ? "" : value.toString(), column, col);
            x += column.getWidth();
        }
    }

    /**
     * The width of the group from its first column, which is the column at index col.
     */
    private int groupWidth(ColumnGroup group, int col)
    {
        TableColumnModel cm = header.getColumnModel();
        int width = 0;
        for (int i = col; i < cm.getColumnCount(); i++) {
            if (!groupsOf(cm.getColumn(i)).contains(group))
                break;
            width += cm.getColumn(i).getWidth();
        }
        return width;
    }

    private void paintCell(Graphics g, Rectangle r, String text, TableColumn column, int col)
    {
        g.setColor(getHeaderBackground(column));
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(getGridColor());
        g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
        Font font = getHeaderFont();
        g.setFont(font);
        FontMetrics fm = g.getFontMetrics(font);
        g.setColor(getHeaderForeground(col));
        int tx = r.x + Math.max(2, (r.width - fm.stringWidth(text)) / 2);
        int ty = r.y + (r.height - fm.getHeight()) / 2 + fm.getAscent();
        g.drawString(text, tx, ty);
    }
}
