package feature.selector;

import jtable.row.JtsTableLayout;

/**
 * Selection handler of the primary table.
 */
class PrimarySelectionHandler extends SelectionHandler {

    PrimarySelectionHandler(SelectorManager manager, JtsTableLayout table, ColumnKeyMapper mapper) {
        super(manager, table, mapper);
    }
}
