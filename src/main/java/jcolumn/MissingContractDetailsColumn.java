/*
 * Decorator that marks rows whose position needs contract details but has no quote, or only an
 * incomplete one. It shows the missing-details icon at every icon level in compact form, blanks
 * the cell text and uses a localized label.
 */
package jcolumn;

import javax.swing.Icon;

import jclient.MarketDataContract;
import jclient.Quote;

import ji18n.Language;

import trader.common.icons.ContractIcons;

final class MissingContractDetailsColumn extends ColumnDecorator {

    private MissingContractDetailsColumn() {
        super(null);
    }

    @Override
    protected Icon getIcon(Row contract, CellRenderer renderer) {
        return ContractIcons.missingDetails();
    }

    @Override
    protected boolean isVisibleAt(ContractIconLevel level) {
        return true;
    }

    @Override
    protected boolean isCompact() {
        return true;
    }

    @Override
    protected String decorate(String cellValue, Layout layout, Row contract, CellRenderer renderer) {
        // The decorated cell shows no text, leaving only the icon.
        return "";
    }

    @Override
    protected boolean appliesTo(Row contract, CellRenderer renderer) {
        MarketDataContract position = contract.getPositionInfo();
        Quote quote = contract.getContractInfo();
        // A row without a position is never marked, whatever its quote; a position that does not
        // require details is never marked either.
        if (position == null) return false;
        if (position.requiresDetails()) {
            if (quote == null) return true;
            if (quote.isIncomplete()) return true;
        }
        return false;
    }

    @Override
    protected String getLabelText(Layout layout, Row contractcontext) {
        return Language.getString("Missing_Contract_Details");
    }

    // Lets code outside this class reach the private constructor.
    MissingContractDetailsColumn(DecoratorToken token) {
        this();
    }
}
