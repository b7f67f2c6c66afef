package feature.selector;

import jtable.row.JtsTableLayout;

/**
 * Applies the selection events of the feature selector to the columns of one table.
 */
public class SelectionHandler implements SelectionCallback {

    final SelectorManager manager;
    private final JtsTableLayout table;
    private final ColumnKeyMapper mapper;

    SelectionHandler(SelectorManager manager, JtsTableLayout table, ColumnKeyMapper mapper) {
        this.manager = manager;
        this.table = table;
        this.mapper = mapper;
    }

    @Override
    public void onSelectionEvent(FeatureSelectionEvent event) {
        if (table != null) {
            mapper.handleTableEvent(table, event);
        }
    }
}
