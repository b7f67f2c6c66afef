package veldaren.contract;

import belvalio.chart.ChartSettings;

import jclient.MarketDataContract;

import trader.configuration.data.QuoteElement;

/**
 * The contract combo box of a chart window's header. Chart settings may change what it shows;
 * the quote element of each contract comes from a method that subclasses may change.
 */
public class ContractHeaderPanel extends ContractComboBox
{
    public ContractHeaderPanel(Object model, Object fieldSource)
    {
        super(model);
    }

    public ContractComboEditor getContractCombo()
    {
        return getEditor() instanceof ContractComboEditor ? (ContractComboEditor) getEditor() : null;
    }

    /**
     * Applies the chart's settings; the base shows the editor's item again.
     */
    public void applyChartSettings(ChartSettings settings)
    {
        ContractComboEditor editor = getContractCombo();
        if (editor != null)
            editor.updateItem(getSelectedItem(), false);
    }

    protected QuoteElement createQuoteElement(MarketDataContract contract)
    {
        return QuoteElement.of(contract);
    }

    @Override
    public void setContract(MarketDataContract contract)
    {
        QuoteElement element = createQuoteElement(contract);
        removeItem(element);
        insertItemAt(element, 0);
        setSelectedIndex(0);
    }
}
