/*
 * Locked icon column that always shows the ticker icon and never shows text in the cell. It counts
 * as having a value only when the row's contract is non-empty and its ticker is available. Its
 * text is the ticker-info label built from the ticker's own label.
 */
package jcolumn;

import javax.swing.Icon;

import jclient.ContractSpec;

import trader.common.se.Icons;
import trader.common.tag.TimeTagLabels;

final class EmptyTickerColumn extends IconColumn {

    private EmptyTickerColumn() {
        super(null);
    }

    @Override
    protected Icon getIcon(CellItem who, CellView into) {
        // The icon does not depend on the row; hasValue decides whether the cell counts as having
        // a value.
        return Icons.tickerIcon();
    }

    @Override
    protected boolean isLocked() {
        return true;
    }

    @Override
    protected String formatText(String text, Layout what, CellItem item, CellView into) {
        // Text from getText is discarded here, so the cell displays the icon alone.
        return "";
    }

    @Override
    protected boolean hasValue(CellItem item, CellView into) {
        ContractSpec contractSpec = item.contract();
        // The ticker is looked up with the same key TickerColumn derives for this item, so both
        // columns see the same ticker.
        return !ContractSpec.isEmpty(contractSpec)
                && contractSpec.tickers().get(TickerColumn.tickerKey(item)).isAvailable();
    }

    @Override
    protected String getText(Layout what, CellItem item) {
        ContractSpec contractSpec = item.contract();
        // An empty contract yields null text; otherwise the ticker's label fills the single
        // TICKER_INFO placeholder argument.
        return !ContractSpec.isEmpty(contractSpec) ? TimeTagLabels.TICKER_INFO.format(
                new String[]{contractSpec.tickers().get(TickerColumn.tickerKey(item)).getLabel()})
                : null;
    }

}
