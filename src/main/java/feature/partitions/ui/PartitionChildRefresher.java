package feature.partitions.ui;

import jclient.RowData;

import jtable.row.RowNode;

/**
 * Runs the base icon-state update, then reloads orders under every contract position child of this
 * row. Skipped when orders are hidden; pg must be a PartitionOrdersPage.
 */
class PartitionChildRefresher extends RowIconState {
    final PositionPartitionRow row;
    PartitionChildRefresher(PositionPartitionRow row, boolean displayIfRisk, boolean displayZero) {
        super(displayIfRisk, displayZero);
        this.row = row;
    }

    @Override
    public void perform(PartitionPage pg, RowData r) {
        super.perform(pg, r);
        if (!pg.getTableOptions().showsOrders())
            return;
        for (RowNode node : row.getTreeNode().getChildren()) {
            RowData valueRow = node.getIdentity();
            if (valueRow instanceof ContractPositionRow) {
                ((PartitionOrdersPage)pg).loadOrders(pg.getRows(), (ContractPositionRow) valueRow);
            }
        }
    }

}
