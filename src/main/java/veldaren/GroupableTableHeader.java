package veldaren;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header whose columns can be grouped under common headers.
 */
public class GroupableTableHeader extends JTableHeader
{
    private final List<ColumnGroup> m_groups = new ArrayList<ColumnGroup>();

    public GroupableTableHeader(TableColumnModel model)
    {
        super(model);
        setReorderingAllowed(false);
        setUI(new GroupableTableHeaderUI());
    }

    public void addColumnGroup(ColumnGroup group)
    {
        m_groups.add(group);
        revalidate();
        repaint();
    }

    /**
     * Returns the groups that hold the column, outermost first.
     */
    public List<ColumnGroup> getColumnGroups(TableColumn column)
    {
        for (ColumnGroup g : m_groups) {
            List<ColumnGroup> path = g.pathTo(column);
            if (path != null)
                return path;
        }
        return Collections.emptyList();
    }

    /**
     * Returns how many levels of groups lie over the deepest column.
     */
    public int getGroupDepth()
    {
        int depth = 0;
        for (int i = 0; i < columnModel.getColumnCount(); i++)
            depth = Math.max(depth, getColumnGroups(columnModel.getColumn(i)).size());
        return depth;
    }
}
