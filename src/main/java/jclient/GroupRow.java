package jclient;

import jtable.basic.DataTable;
import jtable.row.RowNode;

/**
 * A row that heads a group of rows, which may be expanded to show them; its values are worked
 * out from the rows of the group.
 */
public class GroupRow extends ClientContext implements DataTable<RowData> {

    public GroupRow(PageModel model) {
        super(model);
        setModel(model);
    }

    public boolean isGroupExpanded() {
        RowNode node = getNode();
        return node != null && node.isExpanded();
    }

    /** The value of the column for the group. */
    public double computeValue(GroupValueColumn column, boolean considerUpdates) {
        return column.getValue(this, this, considerUpdates);
    }
}
