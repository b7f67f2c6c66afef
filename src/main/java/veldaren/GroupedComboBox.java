package veldaren;

import java.awt.Component;
import java.awt.Font;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * A combo box whose items may be grouped under headers. While grouped, the headers are shown in
 * bold and the items under them indented; a header cannot be selected.
 */
public class GroupedComboBox extends BaseComboBox<Object>
{
    private boolean m_grouped;

    public GroupedComboBox()
    {
        setRenderer(new DefaultListCellRenderer()
        {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus)
            {
                JLabel l = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected && !(value instanceof GroupHeader), cellHasFocus);
                if (value instanceof GroupHeader)
                    l.setFont(l.getFont().deriveFont(Font.BOLD));
                l.setBorder(BorderFactory.createEmptyBorder(0, m_grouped && !(value instanceof GroupHeader) && index >= 0 ? 10 : 0, 0, 0));
                return l;
            }
        });
    }

    public void setGrouped(boolean grouped)
    {
        m_grouped = grouped;
        repaint();
    }

    public void setItems(List<?> items)
    {
        removeAllItems();
        for (Object item : items)
            addItem(item);
    }

    @Override
    public void setSelectedItem(Object item)
    {
        if (!(item instanceof GroupHeader))
            super.setSelectedItem(item);
    }
}
