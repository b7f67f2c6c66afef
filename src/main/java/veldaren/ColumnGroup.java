package veldaren;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * A named group of table columns, shown as one header cell over the headers of its columns.
 * A group may hold columns and other groups.
 */
public class ColumnGroup
{
    private final String m_name;
    private final List<Object> m_children = new ArrayList<Object>();

    public ColumnGroup(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Adds a TableColumn or a ColumnGroup; anything else is ignored.
     */
    public void add(Object child)
    {
        if (child instanceof TableColumn || child instanceof ColumnGroup)
            m_children.add(child);
    }

    /**
     * Returns the path of groups from this one down to the column, or null when the column is
     * not in this group.
     */
    List<ColumnGroup> pathTo(TableColumn column)
    {
        for (Object child : m_children) {
            if (child == column) {
                List<ColumnGroup> path = new ArrayList<ColumnGroup>();
                path.add(this);
                return path;
            }
            if (child instanceof ColumnGroup) {
                List<ColumnGroup> path = ((ColumnGroup) child).pathTo(column);
                if (path != null) {
                    path.add(0, this);
                    return path;
                }
            }
        }
        return null;
    }
}
