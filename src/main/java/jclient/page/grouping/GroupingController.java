package jclient.page.grouping;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.GroupRowData;
import jclient.PageModel;
import jclient.RowData;

import jtable.basic.RowList;
import jtable.row.SortKey;

import jutils.ErrorLog;

/**
 * Keeps the rows of a page in groups: a row goes into the group of its key, next to the other
 * rows of that key, under a group row that the row factory creates.
 */
public class GroupingController {
    private static final Comparator<SortKey> KEY_COMPARATOR = new RowComparator(null);

    private final PageModel m_model;
    private final PageRowFactory m_rowFactory;

    public GroupingController(PageModel model, PageRowFactory rowFactory) {
        m_model = model;
        m_rowFactory = rowFactory;
    }

    public PageRowFactory getRowFactory() {
        return m_rowFactory;
    }

    /**
     * Puts the row at the index into the group of its key for the account. A selected row stays
     * selected, at the same place on the screen.
     * @return the index of the row after grouping
     */
    public int groupRow(int rowIndex, MarketDataContract account) {
        RowList<ClientContext> rows = m_model.rows();
        if (!m_rowFactory.isGroupingSupported() || rowIndex < 0 || rowIndex >= rows.size()
                || rows.get(rowIndex) == null) {
            return rowIndex;
        }
        ClientContext row = rows.get(rowIndex);
        if (m_rowFactory.createRowFilter(m_model, account, getAccountSpec()).accepts(row)) {
            return rowIndex;
        }
        SortKey key = m_rowFactory.createGroupKey(row, account);
        RowGroupBuilder builder = new RowGroupBuilder(this, key, rowIndex, account, rowIndex);
        int index;
        if (builder.computeGroupMembership()) {
            index = RowGroupBuilder.applyMove(builder, rows);
        } else if (!hasOption(this, ITotalRowFactory.RowGroupOption.NO_GROUP_FOR_SINGLE_ROW)) {
            index = RowGroupBuilder.applySplit(builder, Collections.emptyList(), rows);
        } else {
            // The group forms only with a row of the same key from another account.
            ClientContext partner = builder.groupStartIndex >= 0 && builder.groupStartIndex < rows.size()
                    ? rows.get(builder.groupStartIndex) : null;
            if (!(partner instanceof RowData) || partner == row || partner.getRowType() != 2
                    || !ErrorLog.isEqual(((RowData) partner).getGroupKey(), key)) {
                return rowIndex;
            }
            List<RowData> pair = Collections.singletonList((RowData) partner);
            index = RowGroupBuilder.applySplit(builder, pair, rows);
        }
        m_model.fireTableDataChanged();
        if (m_model.getSelectedRowIndex() == rowIndex && index != rowIndex) {
            SwingUtilities.invokeLater(new ScrollToRowTask(this, index, rowIndex));
        }
        return index;
    }

    static PageModel getPageModel(GroupingController controller) {
        return controller.m_model;
    }

    static boolean hasOption(GroupingController controller, ITotalRowFactory.RowGroupOption option) {
        return controller.m_rowFactory.getGroupOptions().contains(option);
    }

    /** Orders group keys ascending. */
    static Comparator<SortKey> getKeyComparator() {
        return KEY_COMPARATOR;
    }

    /** The account that new group rows are made for. */
    static AccountSpec getAccountSpec() {
        return AppContext.getInstance().getSelectedAccount();
    }

    /** A page groups its rows by trade date when its model is a grouping model. */
    static boolean isGroupingActive(PageModel model) {
        return model instanceof GroupingModel;
    }

    /** A grouped row never stands before its group row. */
    static int findGroupInsertIndex(GroupingController controller, GroupRowData groupRow, int insertIndex, MarketDataContract account) {
        if (groupRow == null) {
            return insertIndex;
        }
        int groupIndex = controller.m_model.rows().indexOf(groupRow);
        return groupIndex >= 0 ? Math.max(insertIndex, groupIndex + 1) : insertIndex;
    }
}
