/*
 * Quote element source for the panel's contract editor, backed by the scenario config's reference
 * quote array, which it fetches again on each call. getQuoteElements returns a filtered new
 * collection. Replace, remove and add-spread act on the stored array itself.
 */
package feature.performance.portfolio;

import feature.company.fundamentals.logic.QuoteElementSourceAdapter;
import feature.customspread.CustomSpread;

import jclient.Contract;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

class PortfolioQuoteAccess extends QuoteElementSourceAdapter {
    final PerformancePortfolioPanel panel;

    PortfolioQuoteAccess(PerformancePortfolioPanel panel) {
        this.panel = panel;
    }

    @Override
    public ArQuoteElements getQuoteElements() {
        return PerformancePortfolioPanel.filterElementsOf(this.panel, this.panel.getScenarioConfig().getReferenceQuoteArray());
    }

    @Override
    public void replaceContract(Object contractID, Contract dataContract) {
        this.panel.getScenarioConfig().getReferenceQuoteArray().replaceContract(contractID, dataContract);
    }

    @Override
    public void removeElement(QuoteElement quoteElement) {
        // A null array makes removal a no-op; otherwise the array is fetched again and the element
        // removed from it.
        ArQuoteElements refQuoteElementArray = this.panel.getScenarioConfig().getReferenceQuoteArray();
        if (PortfolioCalculator.flag || refQuoteElementArray != null) {
            refQuoteElementArray = this.panel.getScenarioConfig().getReferenceQuoteArray();
        } else {
            return;
        }
        refQuoteElementArray.remove(quoteElement);
    }

    @Override
    public void addSpread(CustomSpread customSpread) {
        this.panel.getScenarioConfig().getReferenceQuoteArray().addSpread(customSpread);
    }
}
