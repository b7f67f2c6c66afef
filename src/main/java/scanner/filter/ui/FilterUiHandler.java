package scanner.filter.ui;

import scanner.AdvancedFilter;
import trader.common.PopupException;

/**
 * Writes what a filter UI shows into a query.
 */
public interface FilterUiHandler {
    void apply(AdvancedFilter filter) throws PopupException;
}
