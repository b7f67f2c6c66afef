/*
 * Turns editor selections into calls to the panel's applySelection. A chosen contract is passed on
 * directly, while a chosen property set is first resolved to the contract stored under
 * PropertyKey.CONTRACT. Clearing the selection does nothing.
 */
package feature.performance.portfolio;

import jclient.Contract;

import belvalio.chart.PropertyKey;
import belvalio.chart.PropertySet;

import veldaren.contract.ContractEditor;
import veldaren.contract.ContractSelectionAction;

class PerformanceSelectionHandler extends ContractSelectionAction {
    final PerformancePortfolioPanel panel;

    PerformanceSelectionHandler(PerformancePortfolioPanel panel, ContractEditor editor) {
        super(editor);
        this.panel = panel;
    }

    @Override
    protected void onContractSelected(Contract newContract) {
        PerformancePortfolioPanel.applySelectionOf(this.panel, new Contract[]{newContract});
    }

    @Override
    protected void onSelectionCleared() {
    }

    @Override
    protected void onPropertiesSelected(PropertySet newQuoteElement) {
        onContractSelected(resolveContract(newQuoteElement));
    }

    /**
     * A null property set gives Contract.NULL instead of a null reference. Otherwise the value
     * under CONTRACT is cast to Contract.
     */
    private Contract resolveContract(PropertySet newQuoteElement) {
        Object resolved = newQuoteElement;
        if (!PortfolioCalculator.flag) {
            if (resolved == null) {
                return Contract.NULL;
            }
            resolved = newQuoteElement.get(PropertyKey.CONTRACT);
        }
        return (Contract) resolved;
    }
}
