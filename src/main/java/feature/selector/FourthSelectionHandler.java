package feature.selector;

import jtable.row.JtsTableLayout;

/**
 * Selection handler of the fourth table.
 */
class FourthSelectionHandler extends SelectionHandler {

    FourthSelectionHandler(SelectorManager manager, JtsTableLayout table, ColumnKeyMapper mapper) {
        super(manager, table, mapper);
    }
}
