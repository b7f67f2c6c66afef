package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.CellRendererPane;
import javax.swing.UIManager;

/**
 * The renderer pane of a table header UI: it paints each header cell and then the cell's border.
 */
public class TableHeaderRendererPane extends CellRendererPane
{
    private final JtsTableHeaderUI m_ui;

    public TableHeaderRendererPane(JtsTableHeaderUI ui)
    {
        m_ui = ui;
    }

    @Override
    public void paintComponent(Graphics g, Component c, Container p, int x, int y, int w, int h, boolean shouldValidate)
    {
        super.paintComponent(g, c, p, x, y, w, h, shouldValidate);
        paintCellBorder(c, g, x, y, w, h);
    }

    /**
     * Paints the line at the right of the cell.
     */
    protected void paintCellBorder(Component c, Graphics g, int x, int y, int w, int h)
    {
        Color line = UIManager.getColor("TableHeader.separatorColor");
        g.setColor(line != null ? line : m_ui.getHeader().getBackground().darker());
        g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    }
}
