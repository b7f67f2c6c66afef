/*
 * Row action whose perform expands the row it is given, cast to ExpandableRow; the row stored at
 * construction is not read.
 */
package feature.partitions.ui;

import jclient.RowData;

class PartitionRowHandler extends RowModel {
    final ExpandableRow row;
    PartitionRowHandler(ExpandableRow row, boolean displayIfRisk, boolean displayZero) {
        super(displayIfRisk, displayZero);
        this.row = row;
    }

    @Override
    public void perform(PartitionPage pg, RowData r) {
        pg.expand((ExpandableRow) r);
    }

}
