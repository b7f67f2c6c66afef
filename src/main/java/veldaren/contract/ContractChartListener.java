package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.chart.ChartData;

import jclient.MarketDataContract;

import trader.configuration.data.QuoteElement;

/**
 * Hears the selections of a contract combo box and says what was selected: chart data, a
 * contract, or nothing.
 */
public abstract class ContractChartListener implements ActionListener
{
    private final ComboBoxContainer m_container;

    protected ContractChartListener(ComboBoxContainer container)
    {
        m_container = container;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Object item = m_container.getComboBox().getSelectedItem();
        if (item == null)
            selectionCleared();
        else if (item instanceof ChartData)
            chartSelected((ChartData) item);
        else if (item instanceof MarketDataContract)
            contractSelected((MarketDataContract) item);
        else if (item instanceof QuoteElement && ((QuoteElement) item).hasContract())
            contractSelected(((QuoteElement) item).getContract());
    }

    protected abstract void selectionCleared();

    protected abstract void contractSelected(MarketDataContract contract);

    protected abstract void chartSelected(ChartData data);
}
