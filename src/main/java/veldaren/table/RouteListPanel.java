package veldaren.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A list of routes. The selection follows the mouse, and the rows show their favourite icon and
 * marks while the mouse is over the list.
 */
public class RouteListPanel extends JPanel
{
    private final JList<RouteEntry> m_list = new JList<RouteEntry>();
    private final JScrollPane m_view = new JScrollPane(m_list);
    private boolean m_hovering;

    public RouteListPanel()
    {
        super(new BorderLayout());
        m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_list.setCellRenderer(new RouteListCellRenderer(this));
        m_list.addMouseMotionListener(new HoverMouseListener(this));
        m_list.addMouseMotionListener(new MouseAdapter()
        {
            @Override
            public void mouseMoved(MouseEvent e)
            {
                int index = m_list.locationToIndex(e.getPoint());
                if (index >= 0 && index != m_list.getSelectedIndex())
                    m_list.setSelectedIndex(index);
            }
        });
        m_list.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseExited(MouseEvent e)
            {
                setHovering(false);
                m_view.repaint();
            }
        });
        add(m_view, BorderLayout.CENTER);
    }

    public JList<RouteEntry> getList()
    {
        return m_list;
    }

    public Component getView()
    {
        return m_view;
    }

    public boolean isHovering()
    {
        return m_hovering;
    }

    public void setHovering(boolean hovering)
    {
        m_hovering = hovering;
    }
}
