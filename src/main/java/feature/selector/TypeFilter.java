/*
 * Tab filter that accepts only tab contents that are QuoteMatrixPage instances.
 */
package feature.selector;

import trader.qx.QuoteMatrixPage;
import trader.tab.TabContent;
import trader.tab.TabFilter;

final class TypeFilter implements TabFilter {

    @Override
    public boolean accepts(TabContent current) {
        return current instanceof QuoteMatrixPage;
    }

}
