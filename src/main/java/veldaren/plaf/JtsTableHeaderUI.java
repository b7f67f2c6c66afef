package veldaren.plaf;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The table header UI of the application. It paints each header cell through a renderer pane
 * that subclasses may replace, and keeps as its state the model column under the mouse.
 */
public class JtsTableHeaderUI extends BasicTableHeaderUI
{
    private int m_activeState = -1;
    private final MouseAdapter m_stateTracker = new MouseAdapter()
    {
        @Override
        public void mouseMoved(MouseEvent e)
        {
            int col = header.columnAtPoint(e.getPoint());
            setActiveState(col < 0 ? -1 : header.getColumnModel().getColumn(col).getModelIndex());
        }

        @Override
        public void mouseExited(MouseEvent e)
        {
            setActiveState(-1);
        }
    };

    public JTableHeader getHeader()
    {
        return header;
    }

    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        header.remove(rendererPane);
        rendererPane = createRendererPane();
        header.add(rendererPane);
        header.addMouseListener(m_stateTracker);
        header.addMouseMotionListener(m_stateTracker);
    }

    @Override
    public void uninstallUI(JComponent c)
    {
        header.removeMouseListener(m_stateTracker);
        header.removeMouseMotionListener(m_stateTracker);
        super.uninstallUI(c);
    }

    protected CellRendererPane createRendererPane()
    {
        return new CellRendererPane();
    }

    private void setActiveState(int state)
    {
        if (state != m_activeState) {
            m_activeState = state;
            header.repaint();
        }
    }

    protected boolean isStateActive()
    {
        return m_activeState >= 0;
    }

    /**
     * The model index of the column under the mouse, or -1.
     */
    protected int getActiveState()
    {
        return m_activeState;
    }

    /**
     * The model index of the column under the mouse, or -1, as {@link #getActiveState}.
     */
    protected int getActiveColumn()
    {
        return getActiveState();
    }

    protected Font getHeaderFont()
    {
        Font f = header != null ? header.getFont() : null;
        return f != null ? f : UIManager.getFont("TableHeader.font");
    }

    protected boolean isOpaqueCell(Component component)
    {
        return component instanceof JComponent && ((JComponent) component).isOpaque();
    }

    @Override
    public void paint(Graphics g, JComponent c)
    {
        TableColumnModel cm = header.getColumnModel();
        Rectangle clip = g.getClipBounds();
        int x = 0;
        for (int i = 0; i < cm.getColumnCount(); i++) {
            TableColumn column = cm.getColumn(i);
            int w = column.getWidth();
            if (clip == null || (x + w > clip.x && x < clip.x + clip.width)) {
                TableCellRenderer r = column.getHeaderRenderer();
                if (r == null)
                    r = header.getDefaultRenderer();
                Component comp = r.getTableCellRendererComponent(header.getTable(), column.getHeaderValue(), false, false, -1, i);
                comp.setFont(getHeaderFont());
                paintCell(comp, g, x, 0, w, header.getHeight());
            }
            x += w;
        }
        rendererPane.removeAll();
    }

    /**
     * Paints one header cell through its renderer, which fills the background when the cell is
     * opaque; a renderer that paints a title across several cells is not painted over.
     */
    public void paintCell(Component component, Graphics g, int x, int y, int w, int h)
    {
        if (component == null)
            return;
        if (component instanceof JComponent)
            ((JComponent) component).setOpaque(isOpaqueCell(component));
        paintRendererComponent(component, g, x, y, w, h);
    }

    public void paintRendererComponent(Component c, Graphics g, int x, int y, int w, int h)
    {
        rendererPane.paintComponent(g, c, header, x, y, w, h, true);
    }
}
