/*
 * Places the page row at rowIndex into the group for its sort key, within the block that begins
 * after the nearest type 8 row. computeGroupMembership must run first: it scans the page model for
 * an existing group row, the index after which a new group would start, and the insert position.
 * applyMove then moves the row into an existing group, while applySplit builds a new group row
 * through the controller's row factory and inserts it together with the row. The placeholder row
 * lets the page's sort comparator weigh this row against others.
 */
package jclient.page.grouping;

import java.util.Collection;
import java.util.Comparator;

import jclient.MarketDataContract;
import jclient.GroupRowData;
import jclient.RowData;

import jtable.basic.IndexedList;
import jtable.row.RowNode;
import jtable.row.SortKey;

import jutils.ErrorLog;

class RowGroupBuilder {
    final SortKey rowKey;
    final int rowIndex;
    /**
     * Set once the scan passes a type 15 row with this key; in the default mode, reaching rowIndex
     * afterwards ends the scan as a match.
     */
    boolean hasGroupRow;
    /**
     * Target index in the list; it starts at the caller's value and is updated by the scan and by
     * moveRow and splitGroup, which return it.
     */
    int insertIndex;
    GroupRowData groupRow;
    /**
     * Index of the row after which a new group row is inserted; it is -1 when the block starts at
     * index 0.
     */
    int groupStartIndex;
    /**
     * Row built from this builder and the account, used only as an operand when comparing with
     * page rows through the sort comparator.
     */
    final RowData placeholder;
    final MarketDataContract account;
    final GroupingController controller;

    public RowGroupBuilder(GroupingController controller, SortKey rowKey, int rowIndex, MarketDataContract account, int initInsertIndex)
    {
        this.controller = controller;
        groupRow = null;
        this.rowKey = rowKey;
        this.rowIndex = rowIndex;
        this.placeholder = new PlaceholderRow(this, null, controller, account);
        this.account = account;
        insertIndex = initInsertIndex;
    }

    /**
     * Scans the rows of this row's block for its group row, the group start and the insert position.
     * @return whether a matching group row or group end row was found
     **/
    public boolean computeGroupMembership() {
        boolean hasPreceedingAccountRow = false;
        int rowStartIndex = findRowStart();
        // By default a new group begins at the first row of the block.
        groupStartIndex = rowStartIndex - 1;
        // Under NO_GROUP_FOR_SINGLE_ROW the scan either finds a type 15 group row with this key,
        // after which type 2 rows count as its members, or meets a type 2 row of another account
        // whose factory key equals rowKey and stops there with groupStartIndex on it.
        if (GroupingController.hasOption(controller, ITotalRowFactory.RowGroupOption.NO_GROUP_FOR_SINGLE_ROW)) {
            for (int rowIdx = rowStartIndex; rowIdx < GroupingController.getPageModel(controller).getRowCount(); rowIdx++) {
                RowData row = (RowData) GroupingController.getPageModel(controller).getRow(rowIdx);
                if (row == null) continue;
                if (row.getRowType() == 2) {
                    // Each member sets insertIndex to its own index, and the scan stops at the
                    // first member the comparator orders after this row, so the row goes just
                    // ahead of it.
                    if (hasPreceedingAccountRow) {
                        insertIndex = rowIdx;
                        Comparator cmp = GroupingController.getPageModel(controller).getSortModel().getComparator();
                        if (cmp != null && cmp.compare(placeholder, row) < 0) break;
                    } else if (ErrorLog.isEqual(controller.getRowFactory().createGroupKey(row, row.getAccount()), rowKey)
                            && !MarketDataContract.isSame(account, row.getAccount())) {
                        groupStartIndex = rowIdx;
                        break;
                    }
                } else if (row.getRowType() == 15 && ErrorLog.isEqual(row.getGroupKey(), rowKey)) {
                    hasPreceedingAccountRow = true;
                    groupRow = (GroupRowData) row;
                } else if (row.getRowType() == 12) {
                    break;
                } else if (row.getRowType() == 15 && GroupingController.getKeyComparator().compare(row.getGroupKey(), rowKey) > 0) {
                    break;
                }
                // Each non-null row that does not stop the scan advances groupStartIndex, so a new
                // group would start after the last row examined.
                groupStartIndex = rowIdx;
            }
            return hasPreceedingAccountRow;
        }
        // Default mode: this row's own position is skipped and a type 8 row ends the block.
        for (int rowIdx = rowStartIndex; rowIdx < GroupingController.getPageModel(controller).getRowCount(); rowIdx++) {
            if (this.rowIndex == rowIdx) {
                // Reaching this row's own index after its group row means the row already lies
                // inside that group, so the scan stops with a match.
                if (hasGroupRow) {
                    hasPreceedingAccountRow = true;
                    break;
                }
                continue;
            }
            RowData row = (RowData) GroupingController.getPageModel(controller).getRow(rowIdx);
            if (row == null) continue;
            if (row.getRowType() == 8) break;
            // Among rows sharing the key, the type 15 row is the group row and the scan continues;
            // a type 16 row closes the group, since splitGroup puts one after the rows, so
            // inserting at its index adds the row last in the group.
            if (ErrorLog.isEqual(row.getGroupKey(), rowKey)) {
                if (row.getRowType() == 15) {
                    groupRow = (GroupRowData) row;
                    hasGroupRow = true;
                    continue;
                }
                if (row.getRowType() != 16) continue;
                insertIndex = rowIdx;
                hasPreceedingAccountRow = true;
                break;
            }
            // Header rows of groups whose key sorts before rowKey push groupStartIndex past them,
            // so a new group lands after those groups.
            if (row.getRowType() == 16 && GroupingController.getKeyComparator().compare(row.getGroupKey(), rowKey) < 0) {
                groupStartIndex = rowIdx;
            }
        }
        return hasPreceedingAccountRow;
    }

    // Index just after the closest preceding row of type 8, or 0.
    private int findRowStart() {
        for (int _rowIdx = this.rowIndex; _rowIdx >= 0; _rowIdx--) {
            RowData row = (RowData) GroupingController.getPageModel(controller).getRow(_rowIdx);
            if (row != null && row.getRowType() == 8) {
                return _rowIdx + 1;
            }
        }
        return 0;
    }

    /**
     * Moves the row from rowIndex to insertIndex, tags it with rowKey, attaches its node under the
     * group row's node when one exists, and returns the final insert index.
     */
    private int moveRow(IndexedList<RowData> _ts) {
        RowData row;
        // Removing the row shifts later indexes down by one, so a later target is decremented;
        // e.g. rowIndex 3 and insertIndex 7 put the row at slot 6.
        if (rowIndex < insertIndex) {
            insertIndex--;
        }
        if (insertIndex != rowIndex) {
            row = _ts.remove(rowIndex);
            row.setGroupKey(rowKey);
            _ts.insert(insertIndex, row);
        } else {
            row = _ts.get(rowIndex);
            row.setGroupKey(rowKey);
        }
        if (groupRow != null) {
            RowNode n = row.getNode() != null ? row.getNode() : new RowNode(row);
            groupRow.getNode().addChild(n);
        }
        if (GroupingController.isGroupingActive(GroupingController.getPageModel(controller))) {
            // With grouping active, the controller recomputes the returned index from the group
            // row and account after the move.
            insertIndex = GroupingController.findGroupInsertIndex(controller, groupRow, insertIndex, account);
        }
        return insertIndex;
    }

    /**
     * Creates a new group for rowKey at groupStartIndex + 1 and moves the row into it, returning
     * the index where the row ended up.
     */
    private int splitGroup(Collection<RowData> _rows, IndexedList<RowData> _ts) {
        if (GroupingController.hasOption(controller, ITotalRowFactory.RowGroupOption.NO_GROUP_FOR_SINGLE_ROW)) {
            // The row is removed before the group row is inserted, so a group start after it
            // shifts down by one.
            if (rowIndex < groupStartIndex) {
                groupStartIndex--;
            }
            RowData row = _ts.remove(rowIndex);
            // Steps back once more for the removal of other; it stays at -1.
            if (groupStartIndex >= 0) {
                groupStartIndex--;
            }
            // _rows must not be empty, because iterator().next() throws NoSuchElementException;
            // its first element becomes the second member of the new group.
            RowData other = _rows.iterator().next();
            _ts.remove(other);
            other.setGroupKey(rowKey);
            row.setGroupKey(rowKey);
            groupRow = controller.getRowFactory().createGroupRow(GroupingController.getPageModel(controller), rowKey, row, account, GroupingController.getAccountSpec());
            RowNode node = new RowNode(groupRow);
            // The layout is the group row followed by the two members; e.g. groupStartIndex 4 puts
            // the group row at 5 and the members at 6 and 7.
            _ts.insert(groupStartIndex + 1, groupRow);
            Comparator cmp = GroupingController.getPageModel(controller).getSortModel().getComparator();
            // When other sorts after this row, this row comes first; otherwise, including when
            // there is no comparator, other comes first and this row takes the later slot.
            if (cmp != null && cmp.compare(other, placeholder) > 0) {
                _ts.insert(groupStartIndex + 2, row);
                _ts.insert(groupStartIndex + 3, other);
                insertIndex = groupStartIndex + 2;
            } else {
                _ts.insert(groupStartIndex + 2, other);
                _ts.insert(groupStartIndex + 3, row);
                insertIndex = groupStartIndex + 3;
            }
            RowNode n = row.getNode() != null ? row.getNode() : new RowNode(row);
            node.addChild(n);
            RowNode otherNode;
            // An existing node of other is detached from its old parent before joining the new
            // group node; without one, the row's node is reset and a fresh node is made.
            if (other.getNode() instanceof RowNode) {
                otherNode = other.getNode();
                RowNode parent = otherNode.getParentNode();
                if (parent != null) {
                    parent.removeChild(other.getNode());
                }
            } else {
                other.resetNode();
                otherNode = new RowNode(other);
            }
            node.addChild(otherNode);
            return insertIndex;
        }
        // Default mode: the row alone forms the group, laid out as group row, row, then a
        // GroupHeaderRow with the same key; e.g. groupStartIndex -1 gives indexes 0, 1 and 2.
        if (rowIndex < groupStartIndex) {
            groupStartIndex--;
        }
        RowData row = _ts.remove(rowIndex);
        row.setGroupKey(rowKey);
        groupRow = controller.getRowFactory().createGroupRow(GroupingController.getPageModel(controller), rowKey, row, account, GroupingController.getAccountSpec());
        RowNode node = new RowNode(groupRow);
        insertIndex = groupStartIndex + 2;
        _ts.insert(groupStartIndex + 1, groupRow);
        _ts.insert(insertIndex, row);
        _ts.insert(groupStartIndex + 3, new GroupHeaderRow(GroupingController.getPageModel(controller), rowKey, null));
        RowNode n = row.getNode() instanceof RowNode ? row.getNode() : new RowNode(row);
        node.addChild(n);
        return insertIndex;
    }

    /**
     * Package entry points to the private move and split steps; both rely on state set by
     * computeGroupMembership.
     */
    static int applyMove(RowGroupBuilder builder, IndexedList list) {
        return builder.moveRow(list);
    }

    static int applySplit(RowGroupBuilder builder, Collection rows, IndexedList list) {
        return builder.splitGroup(rows, list);
    }
}
