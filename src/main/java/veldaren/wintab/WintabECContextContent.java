package veldaren.wintab;

import belvalio.AbstractContent;

import trader.common.factory.WindowFactory;
import trader.configuration.data.ArQuoteElements;

import elrelin.ContractLookupListener;

/**
 * The content of a window tab whose contract can be looked up: it hands the contracts found to
 * the lookup listener that it is given.
 */
public abstract class WintabECContextContent extends AbstractContent {
    private ContractLookupListener lookupListener;
    private ArQuoteElements quoteElements;

    public void setLookupListener(ContractLookupListener listener) {
        this.lookupListener = listener;
    }

    /** The contracts of the content; null while it has none. */
    public ArQuoteElements getQuoteElements() {
        return quoteElements;
    }

    public void setQuoteElements(ArQuoteElements elements) {
        this.quoteElements = elements;
        fireContentChanged();
    }

    /** A content without contracts is empty. */
    @Override
    public boolean isEmpty() {
        return quoteElements == null || quoteElements.isEmpty();
    }

    /** Whether the content shows the positions of the account rather than one contract. */
    public boolean isPositionsMode() {
        return false;
    }

    /** The factory of the windows that show this content; null when it makes none of its own. */
    public WindowFactory getWintabType() {
        return null;
    }
}
